/*
 * Carries app-update information exchanged over SOAP: whether an update is needed, a message,
 * store links for Android and Apple, and a version string. ksoap2 reads and fills it by index
 * through getProperty, getPropertyInfo and setProperty. All three use the same 0–4 order, so
 * adding or moving a field means changing all three switches and the count of 5 together.
 * setToDefault puts an instance back to the state of a no-argument one.
 */
package com.dallefen.saunierduval.beans;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class DatosApp implements KvmSerializable, Serializable {

    /**
     * Sent on the wire as a boolean; it is the only field that is not a String.
     */
    private boolean actualizarApp;
    private String mensajeActualizarApp;
    private String urlActualizarAndroidApp;
    private String urlActualizarAppleApp;
    private String versionApp;

    public DatosApp(){

    }

    public DatosApp(boolean actualizarApp, String mensajeActualizarApp, String urlActualizarAndroidApp, String urlActualizarAppleApp, String versionApp) {
        this.actualizarApp = actualizarApp;
        this.mensajeActualizarApp = mensajeActualizarApp;
        this.urlActualizarAndroidApp = urlActualizarAndroidApp;
        this.urlActualizarAppleApp = urlActualizarAppleApp;
        this.versionApp = versionApp;
    }

    public boolean isActualizarApp() {
        return actualizarApp;
    }

    public void setActualizarApp(boolean actualizarApp) {
        this.actualizarApp = actualizarApp;
    }

    public String getMensajeActualizarApp() {
        return mensajeActualizarApp;
    }

    public void setMensajeActualizarApp(String mensajeActualizarApp) {
        this.mensajeActualizarApp = mensajeActualizarApp;
    }

    public String getUrlActualizarAndroidApp() {
        return urlActualizarAndroidApp;
    }

    public void setUrlActualizarAndroidApp(String urlActualizarAndroidApp) {
        this.urlActualizarAndroidApp = urlActualizarAndroidApp;
    }

    public String getUrlActualizarAppleApp() {
        return urlActualizarAppleApp;
    }

    public void setUrlActualizarAppleApp(String urlActualizarAppleApp) {
        this.urlActualizarAppleApp = urlActualizarAppleApp;
    }

    public String getVersionApp() {
        return versionApp;
    }

    public void setVersionApp(String versionApp) {
        this.versionApp = versionApp;
    }

    /**
     * Metodo que obtiene un parametro de la respuesta SOAP
     * @param propertyIndex Indice del parametro a obtener
     * @return Valor del parametro
     */
    @Override
    public Object getProperty(int propertyIndex) {
        // An index outside 0–4 matches no case, so null is returned.
        Object ret = null;
        switch (propertyIndex) {
            case 0:
                // The primitive is boxed to Boolean when it is returned as Object.
                ret = actualizarApp;
                break;
            case 1:
                ret = mensajeActualizarApp;
                break;
            case 2:
                ret = urlActualizarAndroidApp;
                break;
            case 3:
                ret = urlActualizarAppleApp;
                break;
            case 4:
                ret = versionApp;
                break;
        }
        return ret;
    }

    /**
     * Metodo que obtiene el numero de parametros que devuelve la respuesta SOAP
     * @return Numero de parametros a obtener
     */
    @Override
    public int getPropertyCount() {
        return 5;
    }

    /**
     * Metodo que obtiene las propiedad indicada en un objeto
     * @param i Indice del parametro
     * @param propertyInfo Objeto en el que cargar la propiedad
     */
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Names here must match the element names in the SOAP payload, and index i must describe
        // the same field that getProperty and setProperty use for i. An index outside 0–4 leaves
        // propertyInfo unchanged.
        switch (i) {
            case 0:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "actualizarApp";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "mensajeActualizarApp";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "urlActualizarAndroidApp";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "urlActualizarAppleApp";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "versionApp";
                break;
        }
    }

    /**
     * Metodo que establece los valores de la respuesta SOAP
     * @param propertyIndex Indice del parametro
     * @param property valor del parametro
     */
    @Override
    public void setProperty(int propertyIndex, Object property) {
        switch (propertyIndex) {
            case 0:
                // Parses by text and is case-sensitive: only a value whose toString is exactly
                // "true" gives true, while "True", "1" or anything else gives false. A null
                // property throws NullPointerException here and in every other branch.
                actualizarApp = property.toString().equals("true");
                break;
            case 1:
                // Any object is stored as its toString, so a value that is not a String becomes
                // its text form.
                mensajeActualizarApp = property.toString();
                break;
            case 2:
                urlActualizarAndroidApp = property.toString();
                break;
            case 3:
                urlActualizarAppleApp = property.toString();
                break;
            case 4:
                versionApp = property.toString();
                break;
        }
    }

    /**
     * Restores the values a freshly built no-argument instance has: false and four nulls.
     */
    public void setToDefault() {
        actualizarApp = false;
        mensajeActualizarApp = null;
        urlActualizarAndroidApp = null;
        urlActualizarAppleApp = null;
        versionApp = null;
    }

    @Override
    public String toString() {
        // The String fields are wrapped in single quotes so that empty strings stay visible; null
        // prints as 'null'.
        return "DatosApp{" +
                "actualizarApp=" + actualizarApp +
                ", mensajeActualizarApp='" + mensajeActualizarApp + '\'' +
                ", urlActualizarAndroidApp='" + urlActualizarAndroidApp + '\'' +
                ", urlActualizarAppleApp='" + urlActualizarAppleApp + '\'' +
                ", versionApp='" + versionApp + '\'' +
                '}';
    }
}
