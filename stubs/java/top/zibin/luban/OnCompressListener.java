// Working replacement of the Luban library (top.zibin) for this app: hears how a compression went.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
