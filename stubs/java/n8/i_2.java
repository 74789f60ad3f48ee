// Stand-in for a minified Kotlin coroutine base class (a suspend lambda) that the decompiled event emitters extend.
package n8;

public abstract class i_2 implements l8.e_2 {
    public i_2(int arity, l8.e_2 completion) {
    }

    public abstract Object invokeSuspend(Object result);
}
