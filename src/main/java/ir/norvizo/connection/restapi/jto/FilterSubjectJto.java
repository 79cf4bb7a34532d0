/*
 * Gson-mapped filter subject, where the JSON key ID, not UID, fills uId.
 */
package ir.norvizo.connection.restapi.jto;

import com.google.gson.annotations.SerializedName;

public class FilterSubjectJto {
	@SerializedName("ID")
	public long uId;

	public String faName;
	public boolean isGroupList;

	public String type;
}
