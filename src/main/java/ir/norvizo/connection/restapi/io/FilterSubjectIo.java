/*
 * Parameterless request whose wrapper type is WrapperPostBack of a List of FilterSubjectJto,
 * captured through a Gson TypeToken so the element type survives erasure.
 */
package ir.norvizo.connection.restapi.io;

import com.google.gson.reflect.TypeToken;

import ir.norvizo.connection.restapi.WrapperPostBack;
import ir.norvizo.connection.restapi.jto.BaseIo;
import ir.norvizo.connection.restapi.jto.FilterSubjectJto;

import java.lang.reflect.Type;
import java.util.List;

public class FilterSubjectIo extends BaseIo<List<FilterSubjectJto>>
{

    @Override
    public Type getWrapperType()
    {
        Type type = new TypeToken<WrapperPostBack<List<FilterSubjectJto>>>()
        {
        }.getType();
        return type;
    }

}
