/*
 * Automatic registration request that identifies the device alone, with no username or password,
 * holding imei, model, key and a captcha answer; its wrapper type is WrapperPostBack of
 * ActivationJto.AutoRegister.
 */
package ir.norvizo.connection.restapi.io;

import com.google.gson.reflect.TypeToken;

import ir.norvizo.connection.restapi.WrapperPostBack;
import ir.norvizo.connection.restapi.jto.ActivationJto;
import ir.norvizo.connection.restapi.jto.BaseIo;

import java.lang.reflect.Type;

public class AutoActivationRegisterIo extends BaseIo<ActivationJto.AutoRegister>
{
    public final String imei;
    public final String model;
    public final String key;
    public final String captcha;

    /**
     * Captcha is the first argument; the four Strings are stored unchecked.
     */
    public AutoActivationRegisterIo(String captcha,
                                String imei,
                                String model,
                                String key)
    {
        this.imei = imei;
        this.model = model;
        this.key = key;
        this.captcha = captcha;
    }

    @Override
    public Type getWrapperType()
    {
        Type type = new TypeToken<WrapperPostBack<ActivationJto.AutoRegister>>()
        {
        }.getType();
        return type;
    }
}
