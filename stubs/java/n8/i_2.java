// Stand-in for kotlin's SuspendLambda, minified: a frame of a suspend lambda with its arity.
package n8;

public abstract class i_2 extends c_2 {
    public final int arity;

    public i_2(int arity, l8.e_2 completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract l8.e_2 create(Object value, l8.e_2 completion);
}
