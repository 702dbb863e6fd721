// Working replacement of the Genius kit library (net.qiujuer) for this app: a piece of work to run.
package net.qiujuer.genius.kit.handler.runable;

public interface Action {
    void call();
}
