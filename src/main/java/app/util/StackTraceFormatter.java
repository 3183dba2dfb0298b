package app.util;

import java.util.LinkedList;

public final class StackTraceFormatter {

    /**
     * Lines are appended to buffer. parentStack is null for the outermost throwable and set to the
     * enclosing trace for each cause.
     */
    public static void appendTrace(LinkedList<String> buffer, Throwable t, StackTraceElement[] parentStack) {
        StackTraceElement[] stack = t.getStackTrace();

        // Compute number of frames common to this and parent frame.  Count
        // from the last (i.e., the outermost) to the first (i.e., the innermost).
        int m = stack.length - 1;
        int parentLen = parentStack != null ? parentStack.length : 0;
        int n = parentLen - 1;
        int framesInCommon = 0;
        // For example, a cause with 5 frames whose last 3 match the parent's last 3 prints 2
        // frames, then "... 3 common frames omitted".
        while (m >= 0 && n >= 0 && stack[m].equals(parentStack[n])) {
            framesInCommon++;
            m--;
            n--;
        }

        // Append the first line, prefixed with "Caused by: " when this is a cause.
        String hrline = parentStack != null ? "Caused by: " : "";
        hrline += t.getClass().getName();
        if (t.getMessage() != null)
            hrline += (": " + t.getMessage());
        buffer.add(hrline);

        // Append each frame with the following prefix
        // "\tat " + the description line of this frame
        // Frames common to the parent are left out
        for (int i = 0; i < stack.length - framesInCommon; i++)
            buffer.add("\tat " + stack[i].toString());

        // Append the last line with the following format
        // "\t... " + number of common frames + " common frames omitted"
        if (framesInCommon != 0)
            buffer.add("\t... " + framesInCommon + " common frames omitted");

        Throwable cause = t.getCause();
        if (cause != null) {
            // Recursively append the cause frames.
            // The recursive call will compute the number of common frames automatically.
            appendTrace(buffer, cause, stack);
        }
    }
}
