package ej.easyjoy.faceeyekey;

/**
 * One face of the service's answer: {"attribute":{"age":25,"gender":"Male"},
 * "position":{"center":{"x":320,"y":410}}}. The centre is in pixels of the picture sent.
 */
public class Face {
    private Attribute attribute;
    private Position position;

    public Attribute getAttribute() {
        return attribute;
    }

    public Position getPosition() {
        return position;
    }

    public static class Attribute {
        private int age;
        /** "Male" or "Female". */
        private String gender;

        public int getAge() {
            return age;
        }

        public String getGender() {
            return gender;
        }
    }

    public static class Position {
        private Center center;

        public Center getCenter() {
            return center;
        }
    }

    public static class Center {
        private int x;
        private int y;

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }
}
