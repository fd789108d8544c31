/*
 * Declares the mirror operations: brightness, scale, exposure, capture and release.
 */
package ej.easyjoy.mirror;

public interface MirrorInterface {
    void lightMirror(int progress);

    void scaleMirror(int index);
    void exposureMirror(int index);
    void takePic();
    void releaseMirror();
}
