/*
 * Gson adapter that writes Boolean values as 1 or 0 and reads either numbers, where any non-zero
 * value is true, or boolean literals.
 */
package ir.norvizo.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanSerializer
		implements JsonSerializer<Boolean>, JsonDeserializer<Boolean>
{

	@Override
	public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context)
	{
		return new JsonPrimitive(src ? 1 : 0);
	}

	@Override
	public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException
	{
		boolean result;

		try
		{
			// For example, 2 or "1" gives true; the literal true makes getAsInt throw, so control
			// falls to getAsBoolean.
			if (json.getAsInt() != 0)
			{
				result = true;
			}
			else
			{
				result = false;
			}
		}
		catch (Exception e)
		{
			// Fallback for non-numeric input; a string such as "yes" parses as false.
			result = json.getAsBoolean();
		}
		return result;
	}
}
