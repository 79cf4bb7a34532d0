/*
 * Base for request objects that serialize themselves to JSON and name, through getWrapperType, the
 * type their postBack result takes.
 */
package ir.norvizo.connection.restapi.jto;

import ir.norvizo.application.AppConfig;
import ir.norvizo.connection.restapi.WrapperPostBack;

import java.lang.reflect.Type;

public abstract class BaseIo<T> {

    public WrapperPostBack<T> postBack;

    public String toJson() {
        // Passing getClass() makes Gson serialize the runtime subclass's fields, not just the
        // fields declared on BaseIo.
        String jsonObject = AppConfig.getGsonSetting().toJson(this, getClass());
        return jsonObject;
    }

    public String getQueryString() {
        return "";
    }
    public abstract Type getWrapperType();
}
