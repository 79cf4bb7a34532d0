/*
 * Request for a paged, filtered content archive. Page, number and filters are marked ExcludeGson
 * and are emitted through getQueryString, where filter uids are grouped by type; the wrapper type
 * is WrapperPostBack of ContentJto.ArchiveJto.
 */
package ir.norvizo.connection.restapi.io;

import com.google.gson.reflect.TypeToken;

import ir.norvizo.connection.restapi.WrapperPostBack;
import ir.norvizo.connection.restapi.jto.BaseIo;
import ir.norvizo.connection.restapi.jto.ContentJto;
import ir.norvizo.entity.FilterInfo;
import ir.norvizo.util.ExcludeGson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ContentArchiveIo extends BaseIo<ContentJto.ArchiveJto>
{

    @ExcludeGson
    public final int page;

    @ExcludeGson
    public final int number;

    @ExcludeGson
    public final List<FilterInfo> filters;

    public ContentArchiveIo(int page, int number, List<FilterInfo> filters)
    {
        this.page = page;
        this.number = number;
        this.filters= filters;

    }

    /**
     * With filters (A,1), (B,2), (A,3), number 10 and page 2 the result is
     * "&A=1,3&B=2&number=10&page=2"; an empty list yields just "&number=10&page=2", and a null
     * list throws in the first loop.
     */
    @Override
    public String getQueryString()
    {
        // one "type=uid1,uid2,..." parameter per distinct filter type
        List<String> queryParam = new ArrayList<>();
        String query = "";
        for (FilterInfo filter : filters)
            if (!queryParam.contains(filter.type + "=")) queryParam.add(filter.type + "=");

        String[] params = new String[queryParam.size()];
        String[] cpParam = queryParam.toArray(params);

        // Each type in queryParam came from a filter, so each entry gets at least one uid and the
        // trailing-comma cut below stays within it.
        for (FilterInfo filter : filters)
        {
            int i = queryParam.indexOf(filter.type + "=");
            cpParam[i] += filter.uid + ",";
        }

        // drop the trailing comma of each parameter
        for (String c : cpParam)
            query += "&" + c.substring(0, c.length() - 1);

        return query + "&number=" + number + "&page=" + page ;
    }

    @Override
    public Type getWrapperType()
    {
        Type type = new TypeToken<WrapperPostBack<ContentJto.ArchiveJto>>()
        {
        }.getType();
        return type;
    }

}
