package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Stand-in for the installers' club SOAP web service (InstalclubServicesPort), which can't be had
 * here. A small JDK-only HTTP server on 127.0.0.1: it answers each SOAP operation by the local name
 * of the Body's first element, keeps its state in memory (seeded from a data file, see datos.txt)
 * and computes every answer from that state and the request. GET /imagen/<file> serves the gift
 * placeholder pictures kept beside the data file.
 *
 * Run: java stubs/server/ServicioSoap.java <port> <data file>; in tests: ServicioSoap.iniciar(0, file).
 */
public class ServicioSoap {

    private static final String NS = "http://webservice.instalclub.vh.com/";
    private static final DateTimeFormatter LEER = DateTimeFormatter.ofPattern("d/M/uuuu");
    private static final DateTimeFormatter ESCRIBIR = DateTimeFormatter.ofPattern("dd/MM/uuuu");

    private static final String[] FICHA = {"apellidos", "cif", "codigoPostal", "codigoPostalParticular",
            "direccion", "direccionParticular", "email", "emailParticular", "fax", "faxParticular", "fecAltaClub",
            "idContactEPS", "idSocio", "idSocioMostrar", "movil", "movilParticular", "nombre", "nombreEmpresa",
            "poblacion", "poblacionParticular", "provincia", "provinciaParticular", "saldo", "telefono", "telefono2",
            "telefonoParticular"};
    private static final String[] PARTICULAR = {"nombre", "apellidos", "codigoPostalParticular",
            "direccionParticular", "emailParticular", "faxParticular", "movilParticular", "poblacionParticular",
            "provinciaParticular", "telefonoParticular"};
    private static final String[] EMPRESA = {"nombreEmpresa", "codigoPostal", "direccion", "email", "fax", "movil",
            "poblacion", "provincia", "telefono"};
    private static final String[] CLIENTE = {"nombreUsuario", "apellidosUsuario", "dniUsuario", "direccionUsuario",
            "codigoPostalUsuario", "poblacionUsuario", "idProvinciaUsuario", "nombreProvinciaUsuario",
            "telefonoUsuario", "movilUsuario", "emailUsuario", "fechaPM"};
    private static final String[] OPORTUNIDAD = {"fecha", "situacion", "origen", "nombrePart", "apellidosPart",
            "direccionPart", "cpPart", "poblacionPart", "provPart", "nombreProvPart", "telefonoPart", "emailPart",
            "tipoAparato", "fechaPospuesta", "fechaCierre", "modelo", "numSerie", "observInst"};
    /** Closed situations: 0 failed, 1 won, 4 rejected, 7 customer not visited. */
    private static final Set<String> CERRADAS = Set.of("0", "1", "4", "7");
    /** Situations an open opportunity can be moved to without a serial number. */
    private static final Set<String> GESTIONABLES = Set.of("0", "4", "5", "6", "7", "8", "9", "10", "11");

    /** Records of the data file by type (socio, numserie, garantia, movimiento, ...). */
    private final Map<String, List<Map<String, String>>> datos = new HashMap<>();
    private final Path carpeta;
    private final HttpServer servidor;

    private ServicioSoap(int puerto, String ficheroDatos) throws IOException {
        Path fichero = Paths.get(ficheroDatos).toAbsolutePath();
        carpeta = fichero.getParent();
        cargar(fichero);
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
        servidor.createContext("/", this::atender);
        servidor.start();
    }

    public static ServicioSoap iniciar(int puerto, String ficheroDatos) throws IOException {
        return new ServicioSoap(puerto, ficheroDatos);
    }

    public int getPuerto() {
        return servidor.getAddress().getPort();
    }

    public void parar() {
        servidor.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("Uso: java stubs/server/ServicioSoap.java <puerto> <fichero de datos>");
            System.exit(2);
        }
        ServicioSoap s = iniciar(Integer.parseInt(args[0]), args[1]);
        System.out.println("ServicioSoap escuchando en http://127.0.0.1:" + s.getPuerto()
                + "/Portal/InstalclubServicesPort");
    }

    // ---------------------------------------------------------------- data file

    private void cargar(Path fichero) throws IOException {
        int n = 0;
        for (String linea : Files.readAllLines(fichero, StandardCharsets.UTF_8)) {
            n++;
            linea = linea.strip();
            if (linea.isEmpty() || linea.startsWith("#")) continue;
            String[] partes = linea.split("\\|");
            Map<String, String> r = new LinkedHashMap<>();
            for (int i = 1; i < partes.length; i++) {
                int igual = partes[i].indexOf('=');
                if (igual < 0) throw new IOException(fichero + ":" + n + ": falta '=' en \"" + partes[i] + "\"");
                r.put(partes[i].substring(0, igual).strip(), partes[i].substring(igual + 1).strip());
            }
            lista(partes[0].strip()).add(r);
        }
    }

    private List<Map<String, String>> lista(String tipo) {
        return datos.computeIfAbsent(tipo, t -> new ArrayList<>());
    }

    /** First record of the type whose field equals the value, or null. */
    private Map<String, String> buscar(String tipo, String campo, String valor) {
        for (Map<String, String> r : lista(tipo)) if (valor != null && valor.equals(r.get(campo))) return r;
        return null;
    }

    private Map<String, String> socio(String idSocio) {
        Map<String, String> s = buscar("socio", "idSocio", idSocio);
        if (s == null) throw new IllegalArgumentException("Socio desconocido: " + idSocio);
        return s;
    }

    /** The member's records of a type, only those whose date field lies in desde..hasta when given. */
    private List<Map<String, String>> delSocio(String tipo, String idSocio, String campoFecha, String desde,
                                               String hasta) {
        LocalDate d = fecha(desde), h = fecha(hasta);
        List<Map<String, String>> r = new ArrayList<>();
        for (Map<String, String> x : lista(tipo)) {
            LocalDate f = fecha(x.get(campoFecha));
            if (idSocio == null || !idSocio.equals(x.get("idSocio"))) continue;
            if (d != null && (f == null || f.isBefore(d)) || h != null && (f == null || f.isAfter(h))) continue;
            r.add(x);
        }
        return r;
    }

    private String siguienteId(String tipo, String campo) {
        return String.valueOf(lista(tipo).stream().mapToInt(x -> entero(x.get(campo))).max().orElse(0) + 1);
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void atender(HttpExchange ex) throws IOException {
        try {
            String ruta = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod())) {
                soap(ex);
            } else if ("GET".equals(ex.getRequestMethod()) && ruta.matches("/imagen/[\\w-]+\\.png")
                    && Files.isRegularFile(carpeta.resolve(ruta.substring(8)))) {
                // untyped: DetalleRegalo casts URL.getContent() to InputStream; on the JVM image/png gives an AWT image
                enviar(ex, 200, "application/octet-stream", Files.readAllBytes(carpeta.resolve(ruta.substring(8))));
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } finally {
            ex.close();
        }
    }

    private void soap(HttpExchange ex) throws IOException {
        byte[] peticion = ex.getRequestBody().readAllBytes();
        int codigo = 200;
        String cuerpo;
        try {
            Element op = operacion(peticion);
            String nombre = op.getLocalName();
            StringBuilder sb = new StringBuilder("<ns2:" + nombre + "Response xmlns:ns2=\"" + NS + "\">");
            for (String r : responder(nombre, op)) sb.append(nodo("return", r));
            cuerpo = sb.append("</ns2:").append(nombre).append("Response>").toString();
        } catch (Exception e) {
            codigo = 500;
            cuerpo = "<S:Fault><faultcode>S:Client</faultcode><faultstring>"
                    + xml(e.getMessage() != null ? e.getMessage() : e.toString()) + "</faultstring></S:Fault>";
        }
        String sobre = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body>" + cuerpo
                + "</S:Body></S:Envelope>";
        enviar(ex, codigo, "text/xml; charset=utf-8", sobre.getBytes(StandardCharsets.UTF_8));
    }

    private static void enviar(HttpExchange ex, int codigo, String tipo, byte[] cuerpo) throws IOException {
        ex.getResponseHeaders().set("Content-Type", tipo);
        ex.sendResponseHeaders(codigo, cuerpo.length);
        ex.getResponseBody().write(cuerpo);
    }

    /** The first element inside the envelope's Body: the operation, its children the arguments. */
    private static Element operacion(byte[] peticion) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        DocumentBuilder db = f.newDocumentBuilder();
        db.setErrorHandler(new DefaultHandler()); // report errors by exception only, not on stderr
        Element sobre = db.parse(new ByteArrayInputStream(peticion)).getDocumentElement();
        List<Element> cuerpo = hijos(sobre, "Body");
        List<Element> op = cuerpo.isEmpty() ? List.of() : hijos(cuerpo.get(0), null);
        if (!"Envelope".equals(sobre.getLocalName()) || op.isEmpty())
            throw new IllegalArgumentException("Petición SOAP no válida");
        return op.get(0);
    }

    private static List<Element> hijos(Element padre, String nombre) {
        List<Element> r = new ArrayList<>();
        for (Node n = padre.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && (nombre == null || nombre.equals(n.getLocalName()))) r.add((Element) n);
        return r;
    }

    /** Text of the first argument with that name; null when absent, "" when empty. */
    private static String arg(Element op, String nombre) {
        List<Element> l = hijos(op, nombre);
        return l.isEmpty() ? null : l.get(0).getTextContent().strip();
    }

    private static List<String> args(Element op, String nombre) {
        List<String> r = new ArrayList<>();
        for (Element e : hijos(op, nombre)) r.add(e.getTextContent().strip());
        return r;
    }

    /** A bean argument: its child elements by name (an empty element gives ""). */
    private static Map<String, String> bean(Element e) {
        Map<String, String> r = new HashMap<>();
        for (Element c : hijos(e, null)) r.put(c.getLocalName(), c.getTextContent().strip());
        return r;
    }

    private static List<Map<String, String>> beans(Element op, String nombre) {
        List<Map<String, String>> r = new ArrayList<>();
        for (Element e : hijos(op, nombre)) r.add(bean(e));
        return r;
    }

    // ---------------------------------------------------------------- operations

    /** The content of each return element of the answer, one per result item. */
    private List<String> responder(String op, Element p) {
        switch (op) {
            case "loginUsuarioPerfiles": return List.of(login(arg(p, "arg0"), arg(p, "arg1")));
            case "obtenerFichaSocio": return List.of(ficha(socio(arg(p, "arg0"))));
            case "modificarDatosParticular": return List.of(modificarDatos(beanArg0(p), PARTICULAR));
            case "modificarDatosEmpresa": return List.of(modificarDatos(beanArg0(p), EMPRESA));
            case "obtenerGarantiasEnviadas":
                return delSocio("garantia", arg(p, "arg2"), "fechaAlta", arg(p, "arg0"), arg(p, "arg1"))
                        .stream().map(this::garantia).toList();
            case "obtenerDetalleGarantia": return List.of(detalleGarantia(arg(p, "arg0"), arg(p, "arg1")));
            case "verificarNumerosSerie": return verificarNumerosSerie(args(p, "arg0"), arg(p, "arg1"));
            case "guardarInstalaciones": return List.of(guardarInstalaciones(beans(p, "arg0"), arg(p, "arg1")));
            case "obtenerExtractoPuntos":
                return delSocio("movimiento", arg(p, "arg2"), "fechaAlta", arg(p, "arg0"), arg(p, "arg1"))
                        .stream().map(m -> campos(m, "fechaAlta", "descripcion", "puntos", "tipo", "cantidad")).toList();
            case "obtenerCategoriasRegalos":
                return lista("categoria").stream().map(c -> campos(c, "idCategoria", "descripcionCategoria")).toList();
            case "obtenerRegalosDeCategoria":
                return lista("regalo").stream().filter(r -> r.get("idCategoria").equals(arg(p, "arg0")))
                        .map(r -> regalo(r, r.get("fechaAlta")) + e("descripcionRegalo", r.get("descripcionRegalo")))
                        .toList();
            case "obtenerRegalosPedidosSocio":
                return delSocio("pedido", arg(p, "arg0"), "fechaAlta", null, null).stream()
                        .map(this::pedido).toList();
            case "solicitarRegalo": return List.of(solicitarRegalo(beanArg0(p), arg(p, "arg1")));
            case "getReposicionesInstaladorMobile": return reposiciones(p);
            case "obtenerDetalleReposicionInstaladorMobile":
                return List.of(oportunidad(oportunidadDe(arg(p, "arg0"), arg(p, "arg1")), "idrep", "numrep"));
            case "cerrarReposicionInstaladorMobile":
                return List.of(cerrarReposicion(beanArg0(p), arg(p, "arg1"), "true".equals(arg(p, "arg2")),
                        arg(p, "arg3")));
            case "getMaxMesesPosponerOpor": return List.of(xml(lista("config").get(0).get("maxMeses")));
            case "verificarNumeroSerieReposMobile": return List.of(verificarNumeroSerieRepos(arg(p, "arg0")));
            default: throw new IllegalArgumentException("Operación desconocida: " + op);
        }
    }

    private static Map<String, String> beanArg0(Element p) {
        List<Map<String, String>> b = beans(p, "arg0");
        if (b.isEmpty()) throw new IllegalArgumentException("Falta arg0");
        return b.get(0);
    }

    private String login(String usuario, String clave) {
        Map<String, String> s = buscar("socio", "login", usuario);
        if (s == null || !s.get("password").equals(clave))
            return e("idSocio", "0") + e("instIX", false) + e("instRepos", false) + e("verOportunidades", false);
        return campos(s, "idSocio", "instIX", "instRepos", "verOportunidades");
    }

    private static String ficha(Map<String, String> s) {
        String completo = (s.getOrDefault("nombre", "") + " " + s.getOrDefault("apellidos", "")).strip();
        return campos(s, FICHA) + e("nombreCompleto", completo);
    }

    /** Stores the sent personal or company fields on the member named by the bean's idSocio. */
    private String modificarDatos(Map<String, String> b, String[] nombres) {
        Map<String, String> s = socio(b.get("idSocio"));
        for (String n : nombres) if (b.containsKey(n)) s.put(n, b.get(n));
        return ficha(s) + e("socioModificadoCorrectamente", 1);
    }

    /** A guarantee with its product's fields. */
    private String garantia(Map<String, String> g) {
        return campos(g, "idInstalacion", "numeroSerie", "idSocio", "fechaAlta", "datosUsuario") + campos(g, CLIENTE)
                + campos(buscar("numserie", "numeroSerie", g.get("numeroSerie")), "idProducto", "descripcion",
                "puntos", "puntosRuleta") + e("existeGarantia", true);
    }

    private String detalleGarantia(String idInstalacion, String idSocio) {
        Map<String, String> g = buscar("garantia", "idInstalacion", idInstalacion);
        if (g == null || !g.get("idSocio").equals(idSocio))
            throw new IllegalArgumentException("Garantía desconocida: " + idInstalacion);
        return garantia(g);
    }

    private List<String> verificarNumerosSerie(List<String> series, String idSocio) {
        if (series.isEmpty()) throw new IllegalArgumentException("Falta el número de serie (arg0)");
        List<String> r = new ArrayList<>();
        for (String serie : series) {
            Map<String, String> producto = buscar("numserie", "numeroSerie", serie);
            Map<String, String> g = buscar("garantia", "numeroSerie", serie);
            if (producto == null)
                r.add(e("numeroSerie", serie) + e("mensajeRetorno", "Número de serie no válido"));
            else if (g == null)
                r.add(campos(producto, "numeroSerie", "idProducto", "descripcion", "puntos", "puntosRuleta"));
            else if (g.get("idSocio").equals(idSocio))
                r.add(garantia(g) + e("garantiaIntroducidaCorrectamente", true));
            else
                r.add(e("numeroSerie", serie) + e("mensajeRetorno", "Número de serie registrado por otro instalador"));
        }
        return r;
    }

    /**
     * Each guarantee without idInstalacion registers its serial number for the member; one with
     * idInstalacion stores its end customer's data.
     */
    private String guardarInstalaciones(List<Map<String, String>> garantias, String login) {
        if (garantias.isEmpty()) throw new IllegalArgumentException("Falta la garantía (arg0)");
        StringBuilder guardadas = new StringBuilder(), ids = new StringBuilder();
        String error = null;
        for (Map<String, String> b : garantias) {
            Map<String, String> s = buscar("socio", "idSocio", b.get("idSocio"));
            if (s == null) s = buscar("socio", "login", login);
            String serie = b.get("numeroSerie"), fallo = null, mensaje = "Garantía introducida correctamente";
            Map<String, String> g = null;
            if (s == null) {
                fallo = "Socio desconocido";
            } else if (vacio(b.get("idInstalacion"))) {
                Map<String, String> producto = buscar("numserie", "numeroSerie", serie);
                if (producto == null) fallo = "Número de serie no válido";
                else if (buscar("garantia", "numeroSerie", serie) != null) fallo = "Número de serie ya registrado";
                else g = registrar(s, producto);
            } else {
                g = buscar("garantia", "idInstalacion", b.get("idInstalacion"));
                if (g == null || !g.get("idSocio").equals(s.get("idSocio"))) {
                    fallo = "Instalación desconocida";
                    g = null;
                } else if (!dniValido(b.get("dniUsuario"))) {
                    fallo = "DNI no válido";
                    g = null;
                } else if (!vacio(b.get("nombreUsuario"))) {
                    for (String n : CLIENTE) g.put(n, b.getOrDefault(n, ""));
                    if (fecha(g.get("fechaPM")) != null) g.put("fechaPM", fecha(g.get("fechaPM")).format(ESCRIBIR));
                    g.put("datosUsuario", "true");
                    mensaje = "Datos del usuario guardados correctamente";
                }
            }
            if (g != null) {
                guardadas.append(nodo("guarantees", garantia(g) + e("garantiaIntroducidaCorrectamente", true)
                        + e("mensajeRetorno", mensaje) + e("saldoActualPuntosSocio", s.get("saldo"))));
                ids.append(e("ids", g.get("idInstalacion")));
            } else {
                guardadas.append(nodo("guarantees", e("numeroSerie", serie)
                        + e("garantiaIntroducidaCorrectamente", false) + e("mensajeRetorno", fallo)));
                if (error == null) error = fallo + (vacio(serie) ? "" : " " + serie);
            }
        }
        return guardadas.toString() + ids + e("messageResult", error == null ? "Garantías guardadas correctamente" : error)
                + e("processOk", error == null);
    }

    /** Registers the serial number for the member and credits its product's points. */
    private Map<String, String> registrar(Map<String, String> socio, Map<String, String> producto) {
        Map<String, String> g = registro("idInstalacion", siguienteId("garantia", "idInstalacion"),
                "numeroSerie", producto.get("numeroSerie"), "idSocio", socio.get("idSocio"), "fechaAlta", hoy(),
                "datosUsuario", "false");
        lista("garantia").add(g);
        anotar(socio, "Garantía " + producto.get("numeroSerie") + " " + producto.get("descripcion"),
                entero(producto.get("puntos")), "1", 1);
        return g;
    }

    /** A statement movement: tipo "1" credits the points to the balance, "2" deducts them. */
    private void anotar(Map<String, String> socio, String descripcion, int puntos, String tipo, int cantidad) {
        int saldo = entero(socio.get("saldo")) + ("2".equals(tipo) ? -puntos : puntos);
        socio.put("saldo", String.valueOf(saldo));
        lista("movimiento").add(registro("idSocio", socio.get("idSocio"), "fechaAlta", hoy(),
                "descripcion", descripcion, "puntos", String.valueOf(puntos), "tipo", tipo,
                "cantidad", String.valueOf(cantidad)));
    }

    private String regalo(Map<String, String> r, String fechaAlta) {
        return campos(r, "idRegalo", "idCategoria", "nombreRegalo", "puntosRegalo") + e("fechaAlta", fechaAlta)
                + e("imagenRegalo", "http://127.0.0.1:" + getPuerto() + "/imagen/" + r.get("imagen"));
    }

    private String pedido(Map<String, String> p) {
        Map<String, String> r = buscar("regalo", "idRegalo", p.get("idRegalo"));
        return e("descripcionRegalo", r.get("nombreRegalo")) + regalo(r, p.get("fechaAlta"))
                + campos(p, "cantidad", "tipoDireccionEnvio");
    }

    private String solicitarRegalo(Map<String, String> b, String idSocio) {
        Map<String, String> s = buscar("socio", "idSocio", idSocio);
        Map<String, String> r = buscar("regalo", "idRegalo", b.get("idRegalo"));
        int unidades = entero(b.get("cantidad"));
        int total = r == null ? 0 : entero(r.get("puntosRegalo")) * unidades;
        String fallo = s == null ? "Socio desconocido"
                : r == null ? "Regalo desconocido"
                : unidades < 1 ? "Indique cuántas unidades desea"
                : total > entero(s.get("saldo")) ? "No tiene puntos suficientes para pedir el regalo y las unidades indicadas."
                : null;
        if (fallo != null)
            return e("regaloPedidoCorrectamente", 0) + e("mensajeRetorno", fallo)
                    + (s == null ? "" : e("saldoActualSocio", s.get("saldo")));
        int antes = entero(s.get("saldo"));
        anotar(s, "Regalo: " + r.get("nombreRegalo"), total, "2", unidades);
        lista("pedido").add(registro("idSocio", idSocio, "idRegalo", r.get("idRegalo"),
                "cantidad", String.valueOf(unidades), "fechaAlta", hoy(),
                "tipoDireccionEnvio", String.valueOf(entero(b.get("tipoDireccionEnvio")))));
        return e("regaloPedidoCorrectamente", 1) + e("mensajeRetorno", "Regalo solicitado correctamente")
                + regalo(r, hoy()) + e("descripcionRegalo", r.get("descripcionRegalo")) + e("cantidad", unidades)
                + e("puntosAntesRegalo", antes) + e("totalPuntosConsumidos", total)
                + e("totalPuntosRestantes", s.get("saldo")) + e("saldoActualSocio", s.get("saldo"));
    }

    /**
     * The member's (arg0) opportunities: arg1..arg2 date range, arg3 "0" open / "1" closed, arg4
     * situation, arg5/arg6 include Reposición/InstalXpert ones, arg7 "true" includes postponed (8).
     */
    private List<String> reposiciones(Element p) {
        String estado = arg(p, "arg3"), situacion = arg(p, "arg4");
        List<String> r = new ArrayList<>();
        for (Map<String, String> o : delSocio("oportunidad", arg(p, "arg0"), "fecha", arg(p, "arg1"), arg(p, "arg2"))) {
            String s = o.get("situacion");
            boolean abierta = !CERRADAS.contains(s);
            if ("0".equals(estado) && !abierta || "1".equals(estado) && abierta) continue;
            if (!vacio(situacion) && !situacion.equals(s)) continue;
            if ("8".equals(s) && !"true".equals(arg(p, "arg7"))) continue;
            if (!"true".equals(arg(p, "InstalXpert".equals(o.get("origen")) ? "arg6" : "arg5"))) continue;
            r.add(oportunidad(o, "idreposicion", "numReposicion"));
        }
        return r;
    }

    private Map<String, String> oportunidadDe(String id, String idSocio) {
        Map<String, String> o = buscar("oportunidad", "idreposicion", id);
        return o != null && o.get("idSocio").equals(idSocio) ? o : null;
    }

    /** One opportunity; the list names its id and number idreposicion/numReposicion, the detail idrep/numrep. */
    private static String oportunidad(Map<String, String> o, String nombreId, String nombreNumero) {
        if (o == null) throw new IllegalArgumentException("Oportunidad desconocida");
        return e(nombreId, o.get("idreposicion")) + e(nombreNumero, o.get("numReposicion")) + campos(o, OPORTUNIDAD)
                + e("esReposAActualizar", !CERRADAS.contains(o.get("situacion")))
                + e("esExito", "1".equals(o.get("situacion")));
    }

    /**
     * Won (exito, with the bean's numSerie): registers that number for the member and closes the
     * opportunity in situation 1. Otherwise moves it to the bean's situation, with fechaPospuesta
     * for 8 and observInst as the failure reason.
     */
    private String cerrarReposicion(Map<String, String> b, String idSocio, boolean exito, String fechaArg) {
        Map<String, String> o = oportunidadDe(b.get("idreposicion"), idSocio);
        if (o == null) return respuesta(0, "Oportunidad desconocida");
        if (CERRADAS.contains(o.get("situacion"))) return respuesta(0, "La oportunidad ya está cerrada");
        if (exito) {
            String serie = b.get("numSerie");
            Map<String, String> producto = buscar("numserie", "numeroSerie", serie);
            if (producto == null) return respuesta(0, "Número de serie no válido");
            if (buscar("garantia", "numeroSerie", serie) != null) return respuesta(0, "Número de serie ya registrado");
            Map<String, String> g = registrar(socio(idSocio), producto);
            o.put("situacion", "1");
            o.put("numSerie", serie);
            o.put("modelo", producto.get("descripcion"));
            o.put("fechaCierre", hoy());
            return respuesta(1, "Oportunidad cerrada con éxito") + nodo("garantia", garantia(g));
        }
        String s = b.getOrDefault("situacion", "");
        if (!GESTIONABLES.contains(s)) return respuesta(0, "Situación no válida");
        if (s.equals("8")) {
            LocalDate f = fecha(vacio(b.get("fechaPospuesta")) ? fechaArg : b.get("fechaPospuesta"));
            if (f == null) return respuesta(0, "Es obligatorio añadir la fecha pospuesta");
            o.put("fechaPospuesta", f.format(ESCRIBIR));
        }
        if (!vacio(b.get("observInst"))) o.put("observInst", b.get("observInst"));
        if (CERRADAS.contains(s)) o.put("fechaCierre", hoy());
        o.put("situacion", s);
        return respuesta(1, "Oportunidad actualizada correctamente");
    }

    private static String respuesta(int id, String mensaje) {
        return e("idRespuesta", id) + e("mensajeRespuesta", mensaje);
    }

    /** "0" for a known serial number not yet registered; otherwise another code and the message. */
    private String verificarNumeroSerieRepos(String serie) {
        Map<String, String> producto = buscar("numserie", "numeroSerie", serie);
        Map<String, String> g = buscar("garantia", "numeroSerie", serie);
        if (producto == null) return respuesta(1, "Número de serie no válido");
        String datosProducto = campos(producto, "idProducto", "descripcion");
        if (g != null)
            return respuesta(2, "Número de serie ya registrado") + e("duplicate", true)
                    + e("existingGuaranteeId", g.get("idInstalacion")) + datosProducto;
        return respuesta(0, "Número de serie válido") + e("duplicate", false) + datosProducto;
    }

    // ---------------------------------------------------------------- small helpers

    /** An element with escaped text; nothing for a null or empty value (the parsers test presence). */
    private static String e(String nombre, Object valor) {
        return valor == null || valor.toString().isEmpty() ? "" : nodo(nombre, xml(valor.toString()));
    }

    private static String nodo(String nombre, String contenidoXml) {
        return "<" + nombre + ">" + contenidoXml + "</" + nombre + ">";
    }

    private static String campos(Map<String, String> r, String... nombres) {
        StringBuilder sb = new StringBuilder();
        if (r != null) for (String n : nombres) sb.append(e(n, r.get(n)));
        return sb.toString();
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    private static Map<String, String> registro(String... pares) {
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i < pares.length; i += 2) r.put(pares[i], pares[i + 1]);
        return r;
    }

    private static boolean vacio(String s) {
        return s == null || s.isBlank();
    }

    /** A DNI (8 digits and a letter) whose letter is the one its number gives; other forms pass. */
    private static boolean dniValido(String s) {
        return vacio(s) || !s.strip().matches("\\d{8}[A-Za-z]") || "TRWAGMYFPDXBNJZSQVHLCKE".charAt(
                Integer.parseInt(s.strip().substring(0, 8)) % 23) == Character.toUpperCase(s.strip().charAt(8));
    }

    private static int entero(String s) {
        try {
            return Integer.parseInt(s.strip());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Dates as the app sends them, "d/m/yyyy" or "dd/MM/yyyy"; null when absent or unreadable. */
    private static LocalDate fecha(String s) {
        try {
            return vacio(s) ? null : LocalDate.parse(s.strip(), LEER);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String hoy() {
        return LocalDate.now().format(ESCRIBIR);
    }
}
