package cafe.adriel.voyager.navigator;

/** Shared composable lambda used by the navigator. */
public abstract class a_2 {


    /**
     * Created once when the class loads, and every use shares this instance.
     */
    public static final androidx.compose.runtime.internal.a_2 a = new
            androidx.compose.runtime.internal.a_2(-1321178729, ComposableSingletons$NavigatorKt$lambda_2$1.a, false);

}
