/*
 * Activation captcha request with no fields of its own; getWrapperType gives the Gson Type of
 * WrapperPostBack of ActivationJto.Captcha.
 */
package ir.norvizo.connection.restapi.io;

import com.google.gson.reflect.TypeToken;

import ir.norvizo.connection.restapi.WrapperPostBack;
import ir.norvizo.connection.restapi.jto.ActivationJto;
import ir.norvizo.connection.restapi.jto.BaseIo;

import java.lang.reflect.Type;

public class ActivationCaptchaIo extends BaseIo<ActivationJto.Captcha>
{

    @Override
    public Type getWrapperType()
    {
        // The empty anonymous subclass keeps the generic argument, which erasure would otherwise
        // drop.
        Type type = new TypeToken<WrapperPostBack<ActivationJto.Captcha>>()
        {
        }.getType();
        return type;
    }

}
