/*
 * Account registration request with user details, device identity and a captcha answer, all held
 * in public final String fields set once by the constructor. getWrapperType gives WrapperPostBack
 * of ActivationJto.Register, built through a Gson TypeToken so the generic argument survives
 * erasure.
 */
package ir.norvizo.connection.restapi.io;

import com.google.gson.reflect.TypeToken;

import ir.norvizo.connection.restapi.WrapperPostBack;
import ir.norvizo.connection.restapi.jto.ActivationJto;
import ir.norvizo.connection.restapi.jto.BaseIo;

import java.lang.reflect.Type;

public class ActivationRegisterIo extends BaseIo<ActivationJto.Register>
{

    public final String username;
    public final String password;
    public final String firstName;
    public final String lastName;
    public final String phoneNumber;
    public final String email;
    public final String imei;
    public final String model;
    public final String key;
    public final String captcha;

    /**
     * Takes the captcha first and the other nine values in field order; all ten are Strings, so
     * arguments passed out of order compile without complaint, and each value is stored as given
     * with no null or empty check.
     */
    public ActivationRegisterIo(String captcha,
                                String username,
                                String password,
                                String firstName,
                                String lastName,
                                String phoneNumber,
                                String email,
                                String imei,
                                String model,
                                String key)
    {
        this.username = username;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.imei = imei;
        this.model = model;
        this.key = key;
        this.captcha = captcha;
    }

    @Override
    public Type getWrapperType()
    {
        Type type = new TypeToken<WrapperPostBack<ActivationJto.Register>>()
        {
        }.getType();
        return type;
    }

}
