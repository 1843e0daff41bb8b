#ifdef GL_ES
precision mediump float;
#endif
// One direction of a separable Gaussian blur (dir (1,0) or (0,1); (0,0) copies).
uniform sampler2D u_texture;
uniform vec2 dir;
uniform vec2 resolution;
uniform float radius;
varying vec4 v_color;
varying vec2 v_texCoords;

void main() {
    vec2 offset = dir * radius / resolution;
    vec4 sum = texture2D(u_texture, v_texCoords) * 0.2270270270;
    sum += texture2D(u_texture, v_texCoords - 1.0 * offset) * 0.1945945946;
    sum += texture2D(u_texture, v_texCoords + 1.0 * offset) * 0.1945945946;
    sum += texture2D(u_texture, v_texCoords - 2.0 * offset) * 0.1216216216;
    sum += texture2D(u_texture, v_texCoords + 2.0 * offset) * 0.1216216216;
    sum += texture2D(u_texture, v_texCoords - 3.0 * offset) * 0.0540540541;
    sum += texture2D(u_texture, v_texCoords + 3.0 * offset) * 0.0540540541;
    sum += texture2D(u_texture, v_texCoords - 4.0 * offset) * 0.0162162162;
    sum += texture2D(u_texture, v_texCoords + 4.0 * offset) * 0.0162162162;
    gl_FragColor = vec4(sum.rgb, 1.0) * v_color;
}
