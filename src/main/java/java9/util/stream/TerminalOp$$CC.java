/*
 * Default TerminalOp behaviour as static methods taking the op as _this: reference input shape, no
 * op flags, and parallel evaluation run sequentially.
 */
package java9.util.stream;

import java9.util.Spliterator;

public abstract class TerminalOp$$CC {
    public static StreamShape inputShape(TerminalOp _this) {
        return StreamShape.REFERENCE;
    }

    public static Object evaluateParallel(TerminalOp _this, PipelineHelper helper, Spliterator spliterator) {
        return _this.evaluateSequential(helper, spliterator);
    }

    public static int getOpFlags(TerminalOp _this) {
        return 0;
    }
}
