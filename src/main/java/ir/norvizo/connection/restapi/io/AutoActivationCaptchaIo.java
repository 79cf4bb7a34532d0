/*
 * Automatic activation captcha request with no fields; getWrapperType only names WrapperPostBack
 * of ActivationJto.AutoCaptcha, built with a Gson TypeToken.
 */
package ir.norvizo.connection.restapi.io;

import com.google.gson.reflect.TypeToken;

import ir.norvizo.connection.restapi.WrapperPostBack;
import ir.norvizo.connection.restapi.jto.ActivationJto;
import ir.norvizo.connection.restapi.jto.BaseIo;

import java.lang.reflect.Type;

public class AutoActivationCaptchaIo extends BaseIo<ActivationJto.AutoCaptcha>
{

    @Override
    public Type getWrapperType()
    {
        Type type = new TypeToken<WrapperPostBack<ActivationJto.AutoCaptcha>>()
        {
        }.getType();
        return type;
    }

}
