// Stand-in for a class of AndroidX lifecycle-process (an AAR) that app.bridge.RenderTask kind 25 calls; called members only, plainest bodies.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public LifecycleRegistry registry;
}
