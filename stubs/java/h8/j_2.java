// Stand-in for a minified Kotlin stdlib helper: B is the average of an iterable of numbers (NaN when empty).
package h8;

public final class j_2 {
    public static double B(Iterable numbers) {
        double sum = 0;
        int count = 0;
        for (Object n : numbers) {
            sum += ((Number) n).doubleValue();
            count++;
        }
        return count == 0 ? Double.NaN : sum / count;
    }
}
