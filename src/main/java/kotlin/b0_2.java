package kotlin;

public final class b0_2 extends LazyKt__LazyKt {
    /**
     * The private constructor means only the static member is reachable.
     */
    private b0_2() {
    }

    @org.jetbrains.annotations.NotNull
    public static <T> Lazy<T> a(@org.jetbrains.annotations.NotNull kotlin.jvm.functions.Function0<? extends T> source) {
        return LazyKt__LazyJVMKt.lazy(source);
    }
}
