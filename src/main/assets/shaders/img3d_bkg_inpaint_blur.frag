#ifdef GL_ES
precision mediump float;
#endif
// Further inpainting passes: blurs the picture where the salience mask marks the subject, so the
// painted-out area blends with its surroundings; elsewhere the picture is kept.
uniform sampler2D u_texture;
uniform sampler2D u_MaskTexture;
uniform vec2 u_resolution;
varying vec4 v_color;
varying vec2 v_texCoords;

void main() {
    vec2 texel = 1.0 / u_resolution;
    vec4 sum = vec4(0.0);
    for (int x = -2; x <= 2; x++) {
        for (int y = -2; y <= 2; y++) {
            sum += texture2D(u_texture, v_texCoords + vec2(float(x), float(y)) * texel);
        }
    }
    vec4 center = texture2D(u_texture, v_texCoords);
    float mask = texture2D(u_MaskTexture, v_texCoords).a;
    gl_FragColor = vec4(mix(center.rgb, sum.rgb / 25.0, mask), 1.0) * v_color;
}
