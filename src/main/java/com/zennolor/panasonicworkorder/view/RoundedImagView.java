/*
 * Image view that paints four filled corner pieces over the drawn image in the paint colour, white
 * by default. The image thus looks rounded against a background of that colour. Each corner path
 * runs along the two edges from the corner point and returns along a quarter circle of radius
 * cornerSize, filling the sliver outside the arc.
 */
package com.zennolor.panasonicworkorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImagView extends AppCompatImageView {
    private Paint paint=new Paint();
    /**
     * Corner radius in pixels. setCornerSize does not invalidate the view, so a new size shows
     * only on the next redraw.
     */
    private int cornerSize=30;

    public int getCornerSize() {
        return cornerSize;
    }

    @SuppressWarnings("unused")
    public void setColor(int color) {
        this.paint.setColor(color);
    }

    @SuppressWarnings("unused")
    public void setCornerSize(int cornerSize) {
        this.cornerSize = cornerSize;
    }

    public RoundedImagView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    public RoundedImagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    /**
     * With cornerSize 30, the path goes (0,30) to (0,0) to (30,0). It then arcs over the oval
     * (0,0,60,60) from -90° at (30,0), sweeping -90° to 180° at (0,30), and closes. This fills the
     * area between the square corner and the arc.
     */
    private void drawLeftTop(Canvas c){
        Path p=new Path();
        p.moveTo(0,cornerSize);
        p.lineTo(0,0);
        p.lineTo(cornerSize, 0);
        p.arcTo(new RectF(0,0,cornerSize*2,cornerSize*2), -90, -90);
        p.close();
        c.drawPath(p, paint);
    }

    private void drawLeftBottom(Canvas c){
        Path p=new Path();
        p.moveTo(0,getHeight()-cornerSize);
        p.lineTo(0,getHeight());
        p.lineTo(cornerSize, getHeight());
        p.arcTo(new RectF(0,getHeight()-cornerSize*2,cornerSize*2,getHeight()), 90, 90);
        p.close();
        c.drawPath(p, paint);
    }

    private void drawRightBottom(Canvas c){
        Path p=new Path();
        p.moveTo(getWidth()-cornerSize,getHeight());
        p.lineTo(getWidth(),getHeight());
        p.lineTo(getWidth(), getHeight()-cornerSize);
        p.arcTo(new RectF(getWidth()-cornerSize*2,getHeight()-cornerSize*2,getWidth(),getHeight()), 0, 90);
        p.close();
        c.drawPath(p, paint);
    }

    private void drawRightTop(Canvas c){
        Path p=new Path();
        p.moveTo(getWidth(),cornerSize);
        p.lineTo(getWidth(),0);
        p.lineTo(getWidth()-cornerSize, 0);
        p.arcTo(new RectF(getWidth()-cornerSize*2,0,getWidth(),0+cornerSize*2), -90, 90);
        p.close();
        c.drawPath(p, paint);
    }

    /**
     * The corners are drawn after super.draw, so they cover the image's corners rather than lying
     * beneath them.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawLeftTop(canvas);
        drawRightTop(canvas);
        drawLeftBottom(canvas);
        drawRightBottom(canvas);
    }
}
