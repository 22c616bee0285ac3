package roundshape;

import android.content.res.ColorStateList;

/** Corner, fill and stroke setters shared by the round views; each forwards to its RoundViewDelegate. */
public interface RoundViewApi {
    void setStateBackgroundColor(int state, int color);

    void setStateBackgroundColors(int state, ColorStateList colors);

    void setBackgroundColors(ColorStateList colors);

    void setRoundArraySize(float[] arraySize);

    void setRoundBottomLeft(float radius);

    void setRoundBottomRight(float radius);

    void setRoundEasyArraySize(float[] arraySize);

    void setRoundSize(float size);

    void setRoundTopLeft(float radius);

    void setRoundTopRight(float radius);

    void setStrokeColor(int color);

    void setStrokeColors(ColorStateList colors);

    void setStrokeWidth(int width);
}
