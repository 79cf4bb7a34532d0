/*
 * Builds a Path for each frame by blending a keyframe's start and end ShapeData into a reused
 * scratch shape. The result then passes through the RoundedCornersContent modifiers in m, each
 * replacing sharp corners with cubic arcs and feeding the next. The final shape goes to
 * MiscUtils.e with the reused path j. When the value callback e is set, the raw start and end
 * shapes are written into lazily created paths k and l, and the callback's result is returned
 * instead. Scratch shape and paths are kept across calls, so the same Path object comes back frame
 * after frame.
 */
package com.airbnb.lottie.animation.keyframe;

import app.common.HashCombiner;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.animation.content.RoundedCornersContent;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

public class ShapeKeyframeAnimation extends BaseKeyframeAnimation<ShapeData, Path> {
    /**
     * The same Path instance is handed to MiscUtils.e and returned on every call that has no value
     * callback.
     */
    public final Path j;
    /**
     * Scratch shape holding the blended curves; its curve list is resized in place to fit each
     * keyframe.
     */
    public final ShapeData i;
    /**
     * Modifiers are applied from last to first. Each entry is cast to RoundedCornersContent, so
     * any other type throws ClassCastException.
     */
    public ArrayList m;
    /**
     * k and l are created together the first time a value callback is present, then reused.
     */
    public Path k;
    public Path l;

    public ShapeKeyframeAnimation(List list) {
        super(list);
        this.i = new ShapeData();
        this.j = new Path();
    }

    @Override
    public final Path g(Keyframe keyframe, float keyframeProgress) {
        ShapeData shape = (ShapeData) keyframe.b;
        ShapeData shape2 = (ShapeData) keyframe.c;
        ShapeData resultShape;
        if (shape2 == null) {
            resultShape = shape;
        } else {
            resultShape = shape2;
        }
        ShapeData shapeData = this.i;
        ArrayList curves = shapeData.a_4;
        if (shapeData.b == null) {
            shapeData.b = new PointF();
        }
        // The blended shape is closed if either end is closed.
        shapeData.c = shape.c || resultShape.c;
        // A mismatch is only logged and blending continues over the shorter list; for example, 5
        // and 4 curves yield 4.
        if (shape.a_4.size() != resultShape.a_4.size()) {
            Logger.b("Curves must have the same number of control points. Shape 1: " + shape.a_4.size() + "\tShape 2: " + resultShape.a_4.size());
        }
        int curveCount = Math.min(shape.a_4.size(), resultShape.a_4.size());
        // The scratch curve list is grown or trimmed to exactly curveCount entries, reusing
        // existing CubicCurveData objects between frames.
        if (curves.size() < curveCount) {
            for (int index = curves.size(); index < curveCount; index++) {
                curves.add(new CubicCurveData());
            }
        } else if (curves.size() > curveCount) {
            for (int index = curves.size() - 1; index >= curveCount; index--) {
                curves.remove(curves.size() - 1);
            }
        }
        PointF vertex1 = shape.b;
        PointF vertex2 = resultShape.b;
        // Each coordinate passes through MiscUtils.f with the start value, end value and
        // keyframeProgress; the same call is used for every control point below.
        shapeData.a(MiscUtils.f(vertex1.x, vertex2.x, keyframeProgress), MiscUtils.f(vertex1.y, vertex2.y, keyframeProgress));
        // Each index is written independently, so iterating backwards gives the same result.
        for (int curveIndex = curves.size() - 1; curveIndex >= 0; curveIndex--) {
            CubicCurveData curve1 = (CubicCurveData) shape.a_4.get(curveIndex);
            CubicCurveData curve2 = (CubicCurveData) resultShape.a_4.get(curveIndex);
            PointF fromA = curve1.a;
            PointF fromB = curve1.b;
            PointF fromC = curve1.c;
            PointF toA = curve2.a;
            PointF toB = curve2.b;
            PointF toC = curve2.c;
            CubicCurveData targetA = (CubicCurveData) curves.get(curveIndex);
            float aX = MiscUtils.f(fromA.x, toA.x, keyframeProgress);
            float aY = MiscUtils.f(fromA.y, toA.y, keyframeProgress);
            targetA.a.set(aX, aY);
            CubicCurveData targetB = (CubicCurveData) curves.get(curveIndex);
            float bX = MiscUtils.f(fromB.x, toB.x, keyframeProgress);
            float bY = MiscUtils.f(fromB.y, toB.y, keyframeProgress);
            targetB.b.set(bX, bY);
            CubicCurveData targetC = (CubicCurveData) curves.get(curveIndex);
            float cX = MiscUtils.f(fromC.x, toC.x, keyframeProgress);
            float cY = MiscUtils.f(fromC.y, toC.y, keyframeProgress);
            targetC.c.set(cX, cY);
        }
        List modifiers = this.m;
        if (modifiers != null) {
            for (int modifierIndex = modifiers.size() - 1; modifierIndex >= 0; modifierIndex--) {
                // Each modifier works on the output of the previous one
                curves = shapeData.a_4;
                RoundedCornersContent shapeModifierContent = (RoundedCornersContent) this.m.get(modifierIndex);
                // A shape with two or fewer curves, or a zero radius, is left unchanged by this
                // modifier.
                if (curves.size() > 2) {
                    float radius = (Float) shapeModifierContent.b.f();
                    if (radius != 0.0F) {
                        boolean closed = shapeData.c;
                        // This first pass only counts output curves so the cached rounded shape
                        // can be sized. A sharp corner counts 2 and every other vertex 1, so a
                        // closed square with four sharp corners gives 8.
                        int pointCount = 0;
                        for (int curveIndex = curves.size() - 1; curveIndex >= 0; curveIndex--) {
                            CubicCurveData curveData = (CubicCurveData) curves.get(curveIndex);
                            int prevIndex = RoundedCornersContent.d(curveIndex - 1, curves.size());
                            CubicCurveData previousCurveData = (CubicCurveData) curves.get(prevIndex);
                            PointF startPoint;
                            // On an open shape the first vertex is the start point b and has no
                            // incoming handle, so the start point stands in for that handle.
                            if (curveIndex == 0 && !closed) {
                                startPoint = shapeData.b;
                            } else {
                                startPoint = previousCurveData.c;
                            }
                            PointF inPoint = curveIndex == 0 && !closed ? startPoint : previousCurveData.b;
                            PointF outPoint = curveData.a;
                            // openEnd is 1 only for the first and last curve of an open shape, and
                            // those vertices are never rounded.
                            int openEnd = (shapeData.c || (curveIndex != 0 && curveIndex != curves.size() - 1)) ? 0 : 1;
                            // A corner counts as sharp when both handles sit exactly on the
                            // vertex. This test must match the one in the filling pass, or
                            // roundedIndex would drift from pointCount.
                            if (inPoint.equals(startPoint) && outPoint.equals(startPoint) && openEnd == 0) {
                                pointCount += 2;
                            } else {
                                pointCount++;
                            }
                        }
                        ShapeData roundedData = shapeModifierContent.c;
                        // The modifier's cached shape is reused while its curve count matches, so
                        // new CubicCurveData objects are allocated only when the count changes.
                        if (roundedData == null || roundedData.a_4.size() != pointCount) {
                            ArrayList curveDataList = new ArrayList(pointCount);
                            for (int pointIndex = 0; pointIndex < pointCount; pointIndex++) {
                                curveDataList.add(new CubicCurveData());
                            }
                            shapeModifierContent.c = new ShapeData(new PointF(0.0f, 0.0f), false, curveDataList);
                        }
                        roundedData = shapeModifierContent.c;
                        // The closed flag and start point are reset every frame because the cached
                        // shape outlives it.
                        roundedData.c = closed;
                        PointF startPoint = shapeData.b;
                        roundedData.a(startPoint.x, startPoint.y);
                        ArrayList roundedCurves = roundedData.a_4;
                        closed = shapeData.c;
                        int roundedIndex = 0;
                        for (int curveIndex = 0; curveIndex < curves.size(); curveIndex++) {
                            CubicCurveData curveData = (CubicCurveData) curves.get(curveIndex);
                            int prevIndex = RoundedCornersContent.d(curveIndex - 1, curves.size());
                            CubicCurveData previousCurveData = (CubicCurveData) curves.get(prevIndex);
                            // twoBeforeOutPoint, the end of the curve two back, and nextInPoint,
                            // this curve's end, are the far ends of the two edges meeting at the
                            // vertex.
                            CubicCurveData twoBeforeCurveData = (CubicCurveData) curves.get(RoundedCornersContent.d(curveIndex - 2, curves.size()));
                            PointF vertex;
                            if (curveIndex == 0 && !closed) {
                                vertex = shapeData.b;
                            } else {
                                vertex = previousCurveData.c;
                            }
                            PointF inPoint = curveIndex == 0 && !closed ? vertex : previousCurveData.b;
                            PointF outPoint = curveData.a;
                            PointF twoBeforeOutPoint = twoBeforeCurveData.c;
                            PointF nextInPoint = curveData.c;
                            int openEnd = (shapeData.c || (curveIndex != 0 && curveIndex != curves.size() - 1)) ? 0 : 1;
                            if (inPoint.equals(vertex) && outPoint.equals(vertex) && openEnd == 0) {
                                float vertexX = vertex.x;
                                float dx1 = vertexX - twoBeforeOutPoint.x;
                                float vertexY = vertex.y;
                                float dy1 = vertexY - twoBeforeOutPoint.y;
                                float dx2 = nextInPoint.x - vertexX;
                                float dy2 = nextInPoint.y - vertexY;
                                float length1 = (float) Math.hypot(dx1, dy1);
                                float length2 = (float) Math.hypot(dx2, dy2);
                                // fraction is radius over edge length, capped at 0.5. Radius 10 on
                                // a 40-long edge gives 0.25 and on a 15-long edge gives 0.5; a
                                // zero-length edge gives infinity, which the cap also turns into
                                // 0.5.
                                float fraction1 = Math.min(radius / length1, 0.5f);
                                float fraction2 = Math.min(radius / length2, 0.5f);
                                // The two rounding points come from HashCombiner.combine with the
                                // far edge end, the vertex and the fraction, and become the arc's
                                // start and end.
                                float roundX1 = HashCombiner.combine(twoBeforeOutPoint.x, vertexX, fraction1, vertexX);
                                float roundY1 = HashCombiner.combine(twoBeforeOutPoint.y, vertexY, fraction1, vertexY);
                                float roundX2 = HashCombiner.combine(nextInPoint.x, vertexX, fraction2, vertexX);
                                float roundY2 = HashCombiner.combine(nextInPoint.y, vertexY, fraction2, vertexY);
                                // 0.5519 approximates a circular arc with a cubic Bezier curve
                                float control1X = roundX1 - (roundX1 - vertexX) * 0.5519f;
                                // Each control point moves 55.19% of the way from its rounded
                                // point toward the vertex: roundX1 = 10 with vertexX = 0 gives
                                // 4.481.
                                float control1Y = roundY1 - (roundY1 - vertexY) * 0.5519f;
                                float control2X = roundX2 - (roundX2 - vertexX) * 0.5519f;
                                float control2Y = roundY2 - (roundY2 - vertexY) * 0.5519f;
                                CubicCurveData previousRounded = (CubicCurveData) roundedCurves.get(RoundedCornersContent.d(roundedIndex - 1, roundedCurves.size()));
                                CubicCurveData currentRounded = (CubicCurveData) roundedCurves.get(roundedIndex);
                                // The preceding output curve now ends at the arc's start, with its
                                // second handle there too, so it runs straight into the arc.
                                previousRounded.b.set(roundX1, roundY1);
                                previousRounded.c.set(roundX1, roundY1);
                                // For the first curve the arc start also becomes the shape's start
                                // point.
                                if (curveIndex == 0) {
                                    roundedData.a(roundX1, roundY1);
                                }
                                currentRounded.a.set(control1X, control1Y);
                                // roundedIndex + 1 exists because this vertex was counted twice.
                                // The next output curve starts where the arc ends, and
                                // roundedIndex advances by 2.
                                CubicCurveData nextRounded = (CubicCurveData) roundedCurves.get(roundedIndex + 1);
                                currentRounded.b.set(control2X, control2Y);
                                currentRounded.c.set(roundX2, roundY2);
                                nextRounded.a.set(roundX2, roundY2);
                                roundedIndex += 2;
                            } else {
                                // A vertex that is not rounded copies its original handles and end
                                // point and uses one output slot.
                                CubicCurveData previousRounded = (CubicCurveData) roundedCurves.get(RoundedCornersContent.d(roundedIndex - 1, roundedCurves.size()));
                                CubicCurveData currentRounded = (CubicCurveData) roundedCurves.get(roundedIndex);
                                float previousBX = previousCurveData.b.x;
                                float previousBY = previousCurveData.b.y;
                                previousRounded.b.set(previousBX, previousBY);
                                float previousCX = previousCurveData.c.x;
                                float previousCY = previousCurveData.c.y;
                                previousRounded.c.set(previousCX, previousCY);
                                float currentAX = curveData.a.x;
                                float currentAY = curveData.a.y;
                                currentRounded.a.set(currentAX, currentAY);
                                roundedIndex++;
                            }
                        }
                        // The rounded shape becomes the input of the next modifier and, after the
                        // last one, the shape that is drawn.
                        shapeData = roundedData;
                    }
                }
            }
        }
        Path resultPath = this.j;
        MiscUtils.e(shapeData, resultPath);
        // This branch is skipped when no value callback is set. The callback gets the raw keyframe
        // shapes, not the blended or rounded one.
        if (this.e != null) {
            if (this.k == null) {
                this.k = new Path();
                this.l = new Path();
            }
            MiscUtils.e(shape, this.k);
            if (shape2 != null) {
                MiscUtils.e(shape2, this.l);
            }
            LottieValueCallback e = this.e;
            float startFrame = keyframe.g;
            float endFrame = keyframe.h;
            Path path = this.k;
            Path finalPath;
            // Without an end shape, the start path k is passed as both ends.
            if (shape2 == null) {
                finalPath = path;
            } else {
                finalPath = this.l;
            }
            return (Path) e.b(startFrame, endFrame, path, finalPath, keyframeProgress, e(), d);
        }
        return resultPath;
    }

    @Override
    public final boolean l() {
        List list = this.m;
        return list != null && !list.isEmpty();
    }
}
