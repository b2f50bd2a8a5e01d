/*
 * Carries the outcome of a shipping-address check exchanged over SOAP: one flag for the private
 * address, one for the company address, and a message. ksoap2 moves it by index 0–2 through
 * getProperty, getPropertyInfo and setProperty. These must keep the same order and agree with the
 * count of 3.
 */
package com.dallefen.saunierduval.beans;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class DireccionesEnvioJaxWs implements KvmSerializable, Serializable {

    /**
     * The defaults of false, false and "" apply only to the no-argument constructor. The
     * three-argument constructor overwrites all of them, and a null passed as mensaje is stored as
     * null.
     */
    private boolean validaDireccionParticular = false;
    private boolean validaDireccionEmpresa = false;
    private String mensaje = "";

    public DireccionesEnvioJaxWs () {
        super();
    }

    public DireccionesEnvioJaxWs(boolean validaDireccionParticular, boolean validaDireccionEmpresa, String mensaje) {
        this.validaDireccionParticular = validaDireccionParticular;
        this.validaDireccionEmpresa = validaDireccionEmpresa;
        this.mensaje = mensaje;
    }

    public boolean isValidaDireccionParticular() {
        return validaDireccionParticular;
    }

    public void setValidaDireccionParticular(boolean validaDireccionParticular) {
        this.validaDireccionParticular = validaDireccionParticular;
    }

    public boolean isValidaDireccionEmpresa() {
        return validaDireccionEmpresa;
    }

    public void setValidaDireccionEmpresa(boolean validaDireccionEmpresa) {
        this.validaDireccionEmpresa = validaDireccionEmpresa;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    @Override
    public String toString(){
        return "DireccionesEnvioJaxWs [validaDireccionParticular="+validaDireccionParticular+", validaDireccionEmpresa="+validaDireccionEmpresa+", mensaje="+mensaje+"]";
    }

    @Override
    public Object getProperty(int arg) {

        Object ret = null;

        switch(arg){

            case 0:
                ret = this.validaDireccionParticular;
                break;

            case 1:
                ret = this.validaDireccionEmpresa;
                break;

            case 2:
                ret = this.mensaje;
                break;
        }
        // An index other than 0–2 returns null; the two flags come back boxed as Boolean.
        return ret;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {

        switch(index){

            case 0:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                // The wire name differs from the field: direccionEnvioParticularCorrecta fills
                // validaDireccionParticular, and index 1's direccionEnvioProfesionalCorrecta fills
                // validaDireccionEmpresa.
                info.name = "direccionEnvioParticularCorrecta";
                break;

            case 1:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "direccionEnvioProfesionalCorrecta";
                break;

            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "mensaje";
                break;
        }
    }

    @Override
    public void setProperty(int property, Object arg1) {

        switch(property){

            case 0:
                // Only the exact text "true" sets the flag; any other value, including "TRUE",
                // clears it. A null argument throws NullPointerException.
                this.validaDireccionParticular = arg1.toString().equals("true");
                break;
            case 1:
                this.validaDireccionEmpresa = arg1.toString().equals("true");
                break;
            case 2:
                // An index above 2 matches no case and leaves every field unchanged.
                this.mensaje = arg1.toString();
                break;
        }
    }
}
