#ifdef GL_ES
precision mediump float;
#endif
// Background plane: the photo with its foreground painted out; where the salience mask marks the
// foreground, the inpainted background picture is shown.
uniform sampler2D u_AlbedoTexture;
uniform sampler2D u_InpaintedTexture;
uniform sampler2D u_MaskTexture;
varying vec2 v_uv;

void main() {
    vec4 base = texture2D(u_AlbedoTexture, v_uv);
    vec4 inpainted = texture2D(u_InpaintedTexture, v_uv);
    float mask = texture2D(u_MaskTexture, v_uv).a;
    gl_FragColor = vec4(mix(base.rgb, inpainted.rgb, mask), 1.0);
}
