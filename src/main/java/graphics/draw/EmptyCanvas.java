/*
 * A stateless singleton implementation of the canvas interface o in which all nineteen methods
 * throw UnsupportedOperationException, whatever their arguments. Nothing is drawn and no call
 * changes any state, so code that reaches any method with this canvas fails at that call. A
 * working o has to be supplied before drawing.
 */
package graphics.draw;

import androidx.compose.ui.graphics.H;
import androidx.compose.ui.graphics.o;
import androidx.compose.ui.graphics.y_2;

import geometry.BoundsRect;

import paint.CanvasPaint;

public final class EmptyCanvas implements o {
    /**
     * The class has no fields, so this one shared instance serves every use.
     */
    public static final EmptyCanvas INSTANCE = new EmptyCanvas();

    @Override // androidx.compose.ui.graphics.o
    public final void a(float dx, float dy) {
        throw new UnsupportedOperationException();
    }

    @Override // androidx.compose.ui.graphics.o
    public final void b(float left, float top, float right, float bottom, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // androidx.compose.ui.graphics.o
    public final void c(float degrees) {
        throw new UnsupportedOperationException();
    }

    @Override // androidx.compose.ui.graphics.o
    public final void d(float radius, long center, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // androidx.compose.ui.graphics.o
    public final void e(BoundsRect bounds, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // androidx.compose.ui.graphics.o
    public final void f(y_2 image, long topLeft, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * The no-argument methods g, h, q and t throw as well, so no call on this canvas returns
     * normally.
     */
    @Override // androidx.compose.ui.graphics.o
    public final void g() {
        throw new UnsupportedOperationException();
    }

    @Override // androidx.compose.ui.graphics.o
    public final void h() {
        throw new UnsupportedOperationException();
    }

    @Override // androidx.compose.ui.graphics.o
    public final void i(long start, long end, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // androidx.compose.ui.graphics.o
    public final void j(H path) {
        throw new UnsupportedOperationException();
    }

    @Override // androidx.compose.ui.graphics.o
    public final void k(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override // androidx.compose.ui.graphics.o
    public final void l(float left, float top, float right, float bottom, float startAngle, float sweepAngle, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // androidx.compose.ui.graphics.o
    public final void n(H path, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // androidx.compose.ui.graphics.o
    public final void o(float left, float top, float right, float bottom, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override // androidx.compose.ui.graphics.o
    public final void p(float sx, float sy) {
        throw new UnsupportedOperationException();
    }

    @Override // androidx.compose.ui.graphics.o
    public final void q() {
        throw new UnsupportedOperationException();
    }

    @Override // androidx.compose.ui.graphics.o
    public final void r(float left, float top, float right, float bottom, float radiusX, float radiusY, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * Like f, this throws before reading the image, offsets or paint, so those arguments, null or
     * not, are never inspected.
     */
    @Override // androidx.compose.ui.graphics.o
    public final void s(y_2 image, long srcOffset, long srcSize, long dstSize, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // androidx.compose.ui.graphics.o
    public final void t() {
        throw new UnsupportedOperationException();
    }
}
