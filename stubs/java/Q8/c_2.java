// Stand-in for the minified library continuation that ResultHandler's kind 3 resumes with f(null).
package Q8;

public interface c_2<T> {
    void f(Object value);
}
