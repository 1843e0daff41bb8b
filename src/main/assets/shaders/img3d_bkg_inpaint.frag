#ifdef GL_ES
precision mediump float;
#endif
// First inpainting pass: the photo, with the subject (salience mask) replaced by the inpainted
// background picture.
uniform sampler2D u_texture;
uniform sampler2D u_InpaintedTexture;
uniform sampler2D u_MaskTexture;
varying vec4 v_color;
varying vec2 v_texCoords;

void main() {
    vec4 photo = texture2D(u_texture, v_texCoords);
    vec4 inpainted = texture2D(u_InpaintedTexture, v_texCoords);
    float mask = texture2D(u_MaskTexture, v_texCoords).a;
    gl_FragColor = vec4(mix(photo.rgb, inpainted.rgb, mask), 1.0) * v_color;
}
