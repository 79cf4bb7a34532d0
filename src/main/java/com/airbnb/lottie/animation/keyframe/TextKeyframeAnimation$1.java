/*
 * Callback adapter for DocumentData values. Each call to a copies the incoming frame info into the
 * shared info c with the two texts in place of the documents, asks d for a text, then fills the
 * shared document e and returns it.
 */
package com.airbnb.lottie.animation.keyframe;

import android.graphics.PointF;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Wraps a text callback for DocumentData. It passes on the frame info with the two documents'
 * texts and returns the reused e, carrying the text computed by d and the remaining fields of one
 * keyframe document.
 */
class TextKeyframeAnimation$1 extends LottieValueCallback<DocumentData> {
    /**
     * c, d and e are fixed at construction and reused on every call, so interleaved calls would
     * overwrite each other's data.
     */
    public final LottieFrameInfo c;
    public final LottieValueCallback d;
    public final DocumentData e;

    public TextKeyframeAnimation$1(final LottieFrameInfo frameInfo, final LottieValueCallback textSubAnimation, final DocumentData tempDocumentData) {
        this.c = frameInfo;
        this.d = textSubAnimation;
        this.e = tempDocumentData;
    }

    @Override
    public DocumentData a(final LottieFrameInfo lottieFrameInfo) {
        final float a = lottieFrameInfo.a;
        final float b = lottieFrameInfo.b;
        // Fields c and d of the incoming frame info are cast to DocumentData. Only their a_4 texts
        // are forwarded, and the other five values are copied unchanged.
        final DocumentData startData = (DocumentData)lottieFrameInfo.c;
        final String startText = startData.a_4;
        final DocumentData endData = (DocumentData)lottieFrameInfo.d;
        final String endText = endData.a_4;
        final float e = lottieFrameInfo.e;
        final float f = lottieFrameInfo.f;
        final float g = lottieFrameInfo.g;
        final LottieFrameInfo frameInfo = this.c;
        frameInfo.a = a;
        frameInfo.b = b;
        frameInfo.c = startText;
        frameInfo.d = endText;
        frameInfo.e = e;
        frameInfo.f = f;
        frameInfo.g = g;
        // Only the text comes from d; the remaining document fields are taken from one keyframe
        // document below.
        final String text = (String)this.d.a(frameInfo);
        DocumentData sourceData;
        // A value of exactly 1.0 in f picks the end document; any other value, such as 0.99, picks
        // the start document.
        if (lottieFrameInfo.f == 1.0f) {
            sourceData = endData;
        }
        else {
            sourceData = startData;
        }
        final String b2 = sourceData.b;
        final float c = sourceData.c;
        final DocumentData.Justification d = sourceData.d;
        final int e2 = sourceData.e;
        final float f2 = sourceData.f;
        final float g2 = sourceData.g;
        final int h = sourceData.h;
        final int i = sourceData.i;
        final float j = sourceData.j;
        final boolean k = sourceData.k;
        final PointF l = sourceData.l;
        final PointF m = sourceData.m;
        // The same e instance is returned every time, so a caller holding an earlier result sees
        // it change. l and m are shared PointF references, not copies.
        final DocumentData result = this.e;
        result.a_4 = text;
        result.b = b2;
        result.c = c;
        result.d = d;
        result.e = e2;
        result.f = f2;
        result.g = g2;
        result.h = h;
        result.i = i;
        result.j = j;
        result.k = k;
        result.l = l;
        result.m = m;
        return result;
    }
}
