package ej.easyjoy.faceeyekey;

import java.util.List;

/** Answer of the face-attribute service: {"face":[{"attribute":{...},"position":{...}}, ...]}. */
public class FaceAttrs {
    private List<Face> face;

    public List<Face> getFace() {
        return face;
    }

    public void setFace(List<Face> face) {
        this.face = face;
    }
}
