// Stand-in for kotlin's ContinuationImpl, minified: a coroutine frame with its completion.
package n8;

public abstract class c_2 implements l8.e_2 {
    public final l8.e_2 completion;

    public c_2(l8.e_2 completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
