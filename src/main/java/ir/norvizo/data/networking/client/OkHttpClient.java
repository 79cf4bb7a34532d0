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

/**
 * Holds Context and SharedPreferences resolved from Koin on demand; this class builds no HTTP
 * client.
 */
public final class OkHttpClient implements KoinComponent {
   /**
    * Both fields hold kotlin.Lazy instances typed as Object, so reads must cast to Lazy and call
    * getValue.
    */
   public final Object context;
   public final Object preferences;

   public OkHttpClient() {
      // SYNCHRONIZED runs each lookup at most once, even when several threads touch a value first.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
      // both values are resolved lazily from Koin's root scope
      this.context = LazyKt.lazy(mode, new Function0<Context>() {
         @Override
         public Context invoke() {
            return (Context)KoinComponent.DefaultImpls.a().c.d.a(Reflection.a(Context.class), null, null);
         }
      });
      this.preferences = LazyKt.lazy(mode, new Function0<SharedPreferences>() {
         @Override
         public SharedPreferences invoke() {
            return (SharedPreferences)KoinComponent.DefaultImpls.a().c.d.a(Reflection.a(SharedPreferences.class), null, null);
         }
      });
   }

   @Override
   public final Koin getKoin() {
      return KoinComponent.DefaultImpls.a();
   }

   /**
    * The first call performs the Koin lookup, so a missing definition fails here rather than in
    * the constructor.
    */
   public final SharedPreferences getPreferences() {
      return (SharedPreferences)((Lazy)this.preferences).getValue();
   }
}
