/*
 * Navigation action from home to search that carries one required string argument, "type". The
 * constructor rejects null and stores the value in the arguments map. getArguments copies it into
 * a Bundle and getActionId supplies the home_to_search action id for the navigation call. equals
 * compares only the type, while hashCode also mixes in the action id.
 */
package ir.norvizo.app.ui.home;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ir.norvizo.R;

import java.util.HashMap;

public class HomeFragmentDirections$HomeToSearch implements NavDirections {
	public final HashMap arguments = new HashMap();
	
	public HomeFragmentDirections$HomeToSearch(@NonNull String type, HomeFragmentDirections$1 accessMarker) {
		if (type == null) {
			// Failing here means getType returns non-null for any instance built by this
			// constructor, as long as the public map is not edited afterwards.
			throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
		} 
		this.arguments.put("type", type);
	}
	
	
	@SuppressWarnings("unchecked")
	
	@NonNull
	@Override
	public Bundle getArguments() {
		Bundle __result = new Bundle();
		// The constructor always puts "type", so the key is normally present; the check only
		// matters if the public map was changed.
		if (arguments.containsKey("type")) {
			String type = (String) arguments.get("type");
			__result.putString("type", type);
		}
		return __result;
	}
	
	@Override
	@IdRes
	public int getActionId() {
		return R.id.home_to_search;
	}
	
	@NonNull
	public String getType() {
		return (String) arguments.get("type");
	}
	
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		HomeFragmentDirections$HomeToSearch that = (HomeFragmentDirections$HomeToSearch) object;
		if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
			return false;
		}
		if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		int result = 1;
		// The result is 31 * (31 + type.hashCode()) + actionId, so two actions with equal types
		// hash alike.
		result = 31 * result + (getType() != null ? getType().hashCode() : 0);
		result = 31 * result + getActionId();
		return result;
	}
	
	@Override
	public String toString() {
		return "HomeToSearch(actionId=" + getActionId() + "){"
		+"type=" + getType()
		+ "}";
	}
}
