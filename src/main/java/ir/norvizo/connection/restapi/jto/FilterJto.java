/*
 * Gson-mapped filter item; the JSON keys UID and ParentUID fill uId and parentUid.
 */
package ir.norvizo.connection.restapi.jto;

import com.google.gson.annotations.SerializedName;

public class FilterJto {
	@SerializedName("UID")
	public long uId;

	@SerializedName("ParentUID")
	public long parentUid;

	public String title;
	public boolean isEnable;

	public String type;
}
