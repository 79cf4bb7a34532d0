/*
 * Forgot-activation request carrying an email and a captcha answer in public final fields set once
 * by the constructor; its wrapper type is WrapperPostBack of ActivationJto.Forget.
 */
package ir.norvizo.connection.restapi.io;

import com.google.gson.reflect.TypeToken;

import ir.norvizo.connection.restapi.WrapperPostBack;
import ir.norvizo.connection.restapi.jto.ActivationJto;
import ir.norvizo.connection.restapi.jto.BaseIo;

import java.lang.reflect.Type;

public class ActivationForgetIo extends BaseIo<ActivationJto.Forget>
{

    public final String email;
    public final String captcha;

    /**
     * Captcha is the first argument, before email, the reverse of the field order; both are
     * Strings, so swapped arguments at a call site still compile.
     */
    public ActivationForgetIo(String captcha, String email)
    {
        this.email = email;
        this.captcha = captcha;
    }
    
    @Override
    public Type getWrapperType()
    {
        Type type = new TypeToken<WrapperPostBack<ActivationJto.Forget>>()
        {
        }.getType();
        return type;
    }

}
