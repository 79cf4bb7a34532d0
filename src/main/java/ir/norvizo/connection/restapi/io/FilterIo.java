/*
 * Request for the filters of one subject type; subjectType is marked ExcludeGson and is sent as
 * the SubjectType query parameter, with WrapperPostBack of a List of FilterJto as the wrapper
 * type.
 */
package ir.norvizo.connection.restapi.io;

import com.google.gson.reflect.TypeToken;

import ir.norvizo.connection.restapi.WrapperPostBack;
import ir.norvizo.connection.restapi.jto.BaseIo;
import ir.norvizo.connection.restapi.jto.FilterJto;
import ir.norvizo.util.ExcludeGson;

import java.lang.reflect.Type;
import java.util.List;

public class FilterIo extends BaseIo<List<FilterJto>>
{

    @ExcludeGson
    public final String subjectType;

    public FilterIo(String subjectType)
    {
        this.subjectType = subjectType;
    }

    /**
     * The value is appended as is, so a null subjectType gives "&SubjectType=null".
     */
    @Override
    public String getQueryString()
    {
        return "&SubjectType=" + subjectType;
    }

    @Override
    public Type getWrapperType()
    {
        Type type = new TypeToken<WrapperPostBack<List<FilterJto>>>()
        {
        }.getType();
        return type;
    }
}
