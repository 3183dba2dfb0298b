/*
 * Reads and writes RedirectToUrlData under the serial name redirect_to_url with two string fields,
 * url_path and return_url_path. b decodes the fields into locals and a presence mask. d writes
 * each field only when the output asks for defaults or the value check on it fails. e returns
 * yv.j1_2.a for each of the two fields.
 */
package payments;

import kotlinx.serialization.UnknownFieldException;

public final class RedirectToUrlSerializer implements yv.b0_2 {
    public static final RedirectToUrlSerializer INSTANCE = new RedirectToUrlSerializer();
    public static final yv.y0_2 descriptor;

    static {
        // The names are registered in the order url_path, then return_url_path, matching the
        // indices 0 and 1 that b and d use.
        yv.y0_2 pluginDescriptor = new yv.y0_2("redirect_to_url", INSTANCE, 2);
        pluginDescriptor.l("url_path", true);
        pluginDescriptor.l("return_url_path", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final void c() {
    }

    @Override
    public final wv.p_2 a() {
        return descriptor;
    }

    @Override
    public final Object b(xv.e_2 decoder) {
        nr.c_2.w(decoder, "decoder");
        yv.y0_2 desc = descriptor;
        xv.c_2 composite = decoder.a(desc);
        composite.x();
        String urlPath = null;
        String returnUrlPath = null;

        boolean cont = true;
        // Bit mask of the fields that were present in the input.
        int idx = 0;
        while (cont) {
            // composite.l yields the next field index: -1 ends the loop, and any value other than
            // 0 or 1 throws UnknownFieldException.
            int index = composite.l(desc);
            switch (index) {
                case -1:
                    cont = false;
                    break;
                case 0:
                    urlPath = composite.y(desc, 0);
                    // Example: input with only return_url_path leaves idx at 2, input with both
                    // fields gives 3, and input with neither leaves 0 and both strings null.
                    idx |= 1;
                    break;
                case 1:
                    returnUrlPath = composite.y(desc, 1);
                    idx |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.c(desc);
        // The presence mask goes to RedirectToUrlData along with both strings, which are null
        // where a field was absent.
        return new RedirectToUrlData(idx, urlPath, returnUrlPath, null);
    }

    @Override
    public final void d(xv.f_2 encoder, Object obj) {
        RedirectToUrlData value = (RedirectToUrlData) obj;
        nr.c_2.w(encoder, "encoder");
        nr.c_2.w(value, "value");
        yv.y0_2 serialDesc = descriptor;
        xv.d_2 output = encoder.a(serialDesc);
        // A field that still holds its default is written only when the format asks for defaults.
        if (ni.j_2.u(output, "output", serialDesc, "serialDesc", serialDesc)
                || !nr.c_2.f(value.urlPath, "next_action[redirect_to_url][url]")) {
            output.f(0, value.urlPath, serialDesc);
        }
        if (output.F(serialDesc)
                || !nr.c_2.f(value.returnUrlPath, "next_action[redirect_to_url][return_url]")) {
            output.f(1, value.returnUrlPath, serialDesc);
        }
        output.c(serialDesc);
    }

    @Override
    public final vv.b_2[] e() {
        // One entry per field, in index order.
        return new vv.b_2[]{yv.j1_2.a, yv.j1_2.a};
    }
}
