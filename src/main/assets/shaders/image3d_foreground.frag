#ifdef GL_ES
precision mediump float;
#endif
// Foreground: the photo where the salience mask marks the subject (transparent elsewhere, so the
// background shows); in depth-map-only mode the depth is drawn as grey, opaque.
uniform sampler2D u_AlbedoTexture;
uniform sampler2D u_MaskTexture;
uniform float u_DepthMapOnly;
varying vec2 v_uv;
varying float v_depth;

void main() {
    vec4 albedo = texture2D(u_AlbedoTexture, v_uv);
    float mask = texture2D(u_MaskTexture, v_uv).a;
    vec4 photo = vec4(albedo.rgb, mask);
    vec4 depthColor = vec4(vec3(v_depth), 1.0);
    gl_FragColor = mix(photo, depthColor, step(0.5, u_DepthMapOnly));
}
