/*
 * Supplies an Android Context and the app's SharedPreferences by looking each up in Koin's global
 * container on first use and caching it for the life of this instance. The lookups run inside the
 * lazies, not in the constructor, so Koin only has to be started before the first getter call.
 */
package ir.norvizo.data.networking.client;

import android.content.Context;

import ir.norvizo.data.sharedPreferences.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class OkHttpClient implements KoinComponent {
   /**
    * Both fields hold kotlin.Lazy instances typed as Object; getContext and getPreferences cast to
    * Lazy and call getValue.
    */
   private final Object context;
   private final Object preferences;

   public OkHttpClient() {
      // With SYNCHRONIZED, concurrent first calls to a getter run the lookup once and all callers
      // get the same result.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
      // both values are resolved lazily from Koin's root scope
      this.context = LazyKt.lazy(mode, new Function0<Context>() {
         @Override
         public Context invoke() {
            // The lookup is by Kotlin class, with no qualifier and no parameters, so it resolves
            // whatever single Context definition Koin holds.
            return (Context)GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
         }
      });
      this.preferences = LazyKt.lazy(mode, new Function0<SharedPreferences>() {
         @Override
         public SharedPreferences invoke() {
            return (SharedPreferences)GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
         }
      });
   }

   @Override
   public final Koin getKoin() {
      // Points at the same global container the two lazy lookups read from.
      return GlobalContext.INSTANCE.get();
   }

   public final Context getContext() {
      return (Context)((Lazy)this.context).getValue();
   }

   public final SharedPreferences getPreferences() {
      return (SharedPreferences)((Lazy)this.preferences).getValue();
   }
}
