/*
 * Request to verify an existing account from a device, holding credentials, device identity and a
 * captcha answer in public final fields; its wrapper type is WrapperPostBack of
 * ActivationJto.Verify.
 */
package ir.norvizo.connection.restapi.io;

import com.google.gson.reflect.TypeToken;

import ir.norvizo.connection.restapi.WrapperPostBack;
import ir.norvizo.connection.restapi.jto.ActivationJto;
import ir.norvizo.connection.restapi.jto.BaseIo;

import java.lang.reflect.Type;

public class ActivationVerifyIo extends BaseIo<ActivationJto.Verify>
{

    public final String username;
    public final String password;
    public final String imei;
    public final String model;
    public final String key;
    public final String captcha;


    /**
     * As in the other activation requests, the captcha comes first; the six Strings are stored as
     * given, with no null or empty check.
     */
    public ActivationVerifyIo(String captcha,
                              String username,
                              String password,
                              String imei,
                              String model,
                              String key)
    {
        this.username = username;
        this.password = password;
        this.imei = imei;
        this.model = model;
        this.key = key;
        this.captcha = captcha;
    }

    @Override
    public Type getWrapperType()
    {
        Type type = new TypeToken<WrapperPostBack<ActivationJto.Verify>>()
        {
        }.getType();
        return type;
    }

}
