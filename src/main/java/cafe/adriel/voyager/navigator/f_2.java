package cafe.adriel.voyager.navigator;

import androidx.compose.runtime.R0;

/** Composition local holding the navigator saver. */
public abstract class f_2 {

     /**
      * Created once when the class loads, and all readers share this local.
      */
     public static final R0 a = new R0(NavigatorSaverKt$LocalNavigatorSaver$1.a);

}
