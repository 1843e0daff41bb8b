// Foreground of the 3-D parallax wallpaper: the photo's mesh displaced by its depth map (single
// channel, read from alpha); the model matrix scales the depth.
attribute vec3 a_v3Position;
attribute vec2 a_v2UV;
uniform mat4 u_projTrans;
uniform mat4 u_modelMatrix;
uniform sampler2D u_DepthTexture;
varying vec2 v_uv;
varying float v_depth;

void main() {
    v_uv = a_v2UV;
    v_depth = texture2D(u_DepthTexture, a_v2UV).a;
    gl_Position = u_projTrans * u_modelMatrix * vec4(a_v3Position.xy, v_depth, 1.0);
}
