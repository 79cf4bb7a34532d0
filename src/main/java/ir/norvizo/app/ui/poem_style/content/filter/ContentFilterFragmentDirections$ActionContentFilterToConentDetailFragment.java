/*
 * Navigation action that carries a required string id to the content detail destination. The
 * constructor stores the id in the arguments map, getArguments copies it into a Bundle under the
 * key id, and getActionId returns one fixed action resource. Since that resource is the same for
 * every instance, equals compares only the id.
 */
package ir.norvizo.app.ui.poem_style.content.filter;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import ir.norvizo.R;

import java.util.HashMap;

public class ContentFilterFragmentDirections$ActionContentFilterToConentDetailFragment implements NavDirections {
    public final HashMap arguments;

    public ContentFilterFragmentDirections$ActionContentFilterToConentDetailFragment(String id) {
        this.arguments = new HashMap();
        // A null id throws IllegalArgumentException, so a new instance starts with the id key
        // present.
        if (id != null) {
            this.arguments.put("id", id);
            return;
        }
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
    }

    public final String getId() {
        return (String) this.arguments.get("id");
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_content_filter_to_conent_detail_fragment;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Without the key, the Bundle is returned empty.
        if (this.arguments.containsKey("id")) {
            bundle.putString("id", (String) this.arguments.get("id"));
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ContentFilterFragmentDirections$ActionContentFilterToConentDetailFragment other = (ContentFilterFragmentDirections$ActionContentFilterToConentDetailFragment) obj;
        // Instances differ when just one holds the id key; otherwise ids compare with equals, and
        // two nulls count as equal.
        if (this.arguments.containsKey("id") != other.arguments.containsKey("id")) {
            return false;
        }
        return getId() == null ? other.getId() == null : getId().equals(other.getId());
    }

    @Override
    public final int hashCode() {
        // With a null id this is 31 × 31 + getActionId(), that is 961 plus the action id.
        return ((getId() != null ? getId().hashCode() : 0) + 31) * 31 + getActionId();
    }

    @Override
    public final String toString() {
        return "ActionContentFilterToConentDetailFragment(actionId=" + getActionId() + "){id=" + getId() + "}";
    }
}
