/*
 * Spawns sprite particles from touch input and animates them on each draw call. onTouch creates
 * particles at the touch point, limited by distance and time, and relies on createParticle to pick
 * a random sprite and velocities from pattern and the range settings. draw marks each particle's
 * start on its first frame, moves it by its velocity once per frame, fades or rotates it according
 * to pattern, and removes it once lifetime has passed. The particles list is shared between these
 * methods; release clears it and drops the bitmaps, after which draw and createParticle return
 * early.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

/** 
 * A layer which contains one or more particles. 
 */
public final class ParticleLayer extends AbstractEffect {
    /**
     * Together with lastX and lastTime, holds the position and time of the most recent spawn;
     * onTouch compares new touches against them to limit spawning.
     */
    public float lastY;
    public long lastTime;
    public Context context;
    public Bitmap[] bitmaps;
    /**
     * Holds the live particles; draw loops over a copy so it can remove expired entries from this
     * list during the loop.
     */
    public ArrayList particles;
    public Paint paint;
    public Random random;
    public RectF bounds;

    // Settings
    public int pattern;
    public int particleCount;
    public int lifetime;
    /**
     * verticalRange and threshold bound the vertical speed for patterns 1 to 8; createParticle
     * needs verticalRange greater than threshold (or threshold at most 0), or its sampling loop
     * never ends.
     */
    public int verticalRange;
    public int threshold;
    /**
     * speedRange and minSpeed bound the horizontal speed; createParticle needs speedRange greater
     * than minSpeed, or its sampling loop never ends.
     */
    public int speedRange;
    public int minSpeed;
    public float lastX;

    /**
     * Draws a bitmap with rotation
     * @param canvas The canvas to draw on
     * @param paint Paint
     * @param bitmap The bitmap
     * @param angle The rotation angle
     * @param x X position
     * @param y Y position
     */
    public static void drawRotated(Canvas canvas, Paint paint, Bitmap bitmap, float angle, float x, float y) {
        // Moves the bitmap centre to the origin, rotates by angle degrees around it, then moves it
        // to (x, y), so the sprite is drawn centred on that point.
        Matrix m = new Matrix();
        float px = bitmap.getWidth()*1.0f / 2, py = bitmap.getHeight()*1.0f / 2;
        m.postScale(1, 1);
        m.postTranslate(-px, -py);
        m.postRotate(angle);
        m.postTranslate(x, y);
        canvas.drawBitmap(bitmap, m, paint);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.bitmaps == null || this.bitmaps.length <= 0 || this.particles.size() <= 0) {
            return;
        }
        // Loops over a copy, so removing expired particles from the real list does not shift the
        // indices this loop uses.
        ArrayList arrayList = new ArrayList(this.particles);
        for (int i = 0; i < arrayList.size(); i++) {
            Particle particle = (Particle) arrayList.get(i);
            // Lifetime is counted from the first frame a particle is drawn, not from when it was
            // created.
            if (particle.startTime == 0) {
                particle.startTime = System.currentTimeMillis();
            }
            particle.elapsed = (int) (System.currentTimeMillis() - particle.startTime);
            if (particle.elapsed < particle.lifetime) {
                int indexOf = this.particles.indexOf(particle);
                this.bounds.left = particle.x - (this.bitmaps[particle.bitmapIndex].getWidth() / 2.0f);
                this.bounds.top = particle.y - (this.bitmaps[particle.bitmapIndex].getHeight() / 2.0f);
                this.bounds.right = this.bounds.left + this.bitmaps[particle.bitmapIndex].getWidth();
                this.bounds.bottom = this.bounds.top + this.bitmaps[particle.bitmapIndex].getHeight();
                // Pattern 4 keeps full opacity and adds 2 to velocityY every frame, so a particle
                // launched upward slows, turns and falls.
                if (this.pattern == 4) {
                    this.paint.setAlpha(255);
                    drawRotated(canvas, this.paint, this.bitmaps[particle.bitmapIndex], particle.getProgress() * 360.0f, particle.x, particle.y);
                    particle.velocityY = (float) (particle.velocityY + 2.0f);
                } else if (this.pattern == 8 || this.pattern == 5 || this.pattern == 7) {
                    this.paint.setAlpha((int) (255.0f * (1.0f - particle.getProgress())));
                    drawRotated(canvas, this.paint, this.bitmaps[particle.bitmapIndex], particle.getProgress() * 360.0f, particle.x, particle.y);
                } else {
                    this.paint.setAlpha((int) (255.0f * (1.0f - particle.getProgress())));
                    canvas.drawBitmap(this.bitmaps[particle.bitmapIndex], null, this.bounds, this.paint);
                }
                // Movement is applied per frame, not per millisecond, so on-screen speed follows
                // the frame rate.
                particle.x += particle.velocityX;
                particle.y += particle.velocityY;
                // indexOf returns -1 once the particle is no longer in the list, and the guard
                // then skips writing it back.
                if (indexOf < this.particles.size() && indexOf >= 0) {
                    this.particles.set(indexOf, particle);
                }
            } else {
                this.particles.remove(particle);
            }
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSizeChanged(int i, int i2) {
    }

    @Override
    public final void onTouch(MotionEvent event, int[] location) {
        Particle particle;
        float x = event.getX(), y = event.getY();
        long currentTimeMillis = System.currentTimeMillis();
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN: it always tries to spawn one particle and resets the spawn
            // reference.
            case 0:
                this.lastX = x;
                this.lastY = y;
                this.lastTime = currentTimeMillis;
                particle = createParticle(x, y);
                if (particle != null) {
                    this.particles.add(particle);
                    return;
                }
                return;
            // UP (1) and MOVE (2) spawn only when the pointer has moved more than 30 px and more
            // than 120 ms have passed since the last spawn. For example, 200 ms after a spawn at
            // (100,100), a touch at (140,100) spawns but one at (120,100) does not.
            case 1:
            case 2:
                for (int i = 0; i < this.particleCount; i++) {
                    if (((float) Math.sqrt(((x - this.lastX) * (x - this.lastX)) + ((y - this.lastY) * (y - this.lastY)))) <= 30.0f || Math.abs(currentTimeMillis - this.lastTime) <= 120) {
                        return;
                    }
                    // Resetting the reference to this point makes the next pass of the loop see
                    // distance 0 and return, so one event adds at most one particle.
                    this.lastX = x;
                    this.lastY = y;
                    this.lastTime = currentTimeMillis;
                    particle = createParticle(x, y);
                    if (particle != null) {
                        this.particles.add(particle);
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void release() {
        this.context = null;
        this.bitmaps = null;
        if (this.particles != null) {
            this.particles.clear();
            this.particles = null;
        }
    }

    /**
     * Creates a particle at [x, y]
     * @param x X
     * @param y Y
     * @return The created particle, or null if it failed to create the particle
     */
    public final Particle createParticle(float x, float y) {
        if (this.bitmaps == null || this.bitmaps.length <= 0) {
            return null;
        }
        Particle particle = new Particle();
        particle.x = x;
        particle.y = y;
        float horizontalVelocityX;
        // Rejection sampling: draws from [0, speedRange) until the value is at least minSpeed,
        // then gives it a random sign.
        while (true) {
            horizontalVelocityX = this.random.nextFloat() * this.speedRange;
            if (horizontalVelocityX >= this.minSpeed) {
                break;
            }
        }
        if (!random.nextBoolean()) {
            horizontalVelocityX = -horizontalVelocityX;
        }
        particle.velocityX = horizontalVelocityX;
        // Vertical speed is drawn from [threshold, verticalRange), for example [5, 20) for 5 and
        // 20. Patterns 1, 4, 6 and 7 make it negative (upward on screen), 3 and 5 keep it
        // positive, 2 and 8 pick a random sign, and any other pattern uses 0.
        switch (this.pattern) {
            case 1:
                do {
                    horizontalVelocityX = this.random.nextFloat() * this.verticalRange;
                } while (horizontalVelocityX < this.threshold);
                horizontalVelocityX = -horizontalVelocityX;
                break;
            case 2:
                while (true) {
                    horizontalVelocityX = this.random.nextFloat() * this.verticalRange;
                    if (horizontalVelocityX >= this.threshold) {
                        break;
                    }
                }
                if (!this.random.nextBoolean()) {
                    horizontalVelocityX = -horizontalVelocityX;
                    break;
                }
                break;
            case 3:
                do {
                    horizontalVelocityX = this.random.nextFloat() * this.verticalRange;
                } while (horizontalVelocityX < this.threshold);
                break;
            case 4:
                do {
                    horizontalVelocityX = this.random.nextFloat() * this.verticalRange;
                } while (horizontalVelocityX < this.threshold);
                horizontalVelocityX = -horizontalVelocityX;
                break;
            case 5:
                do {
                    horizontalVelocityX = this.random.nextFloat() * this.verticalRange;
                } while (horizontalVelocityX < this.threshold);
                break;
            case 6:
                do {
                    horizontalVelocityX = this.random.nextFloat() * this.verticalRange;
                } while (horizontalVelocityX < this.threshold);
                horizontalVelocityX = -horizontalVelocityX;
                break;
            case 7:
                do {
                    horizontalVelocityX = this.random.nextFloat() * this.verticalRange;
                } while (horizontalVelocityX < this.threshold);
                horizontalVelocityX = -horizontalVelocityX;
                break;
            case 8:
                while (true) {
                    horizontalVelocityX = this.random.nextFloat() * this.verticalRange;
                    if (horizontalVelocityX >= this.threshold) {
                        break;
                    }
                }
                if (!this.random.nextBoolean()) {
                    horizontalVelocityX = -horizontalVelocityX;
                    break;
                }
                break;
            default:
                horizontalVelocityX = 0.0f;
                break;
        }
        particle.velocityY = horizontalVelocityX;
        // The sprite is chosen uniformly, and every particle gets the same lifetime in
        // milliseconds, which draw compares with elapsed wall-clock time.
        particle.bitmapIndex = this.random.nextInt(this.bitmaps.length);
        particle.lifetime = this.lifetime;
        return particle;
    }
}
