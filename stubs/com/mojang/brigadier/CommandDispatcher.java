// Stand-in for brigadier's dispatcher: keeps the registered literal trees and runs a typed line against them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        List<LiteralArgumentBuilder<S>> children = roots;
        LiteralArgumentBuilder<S> node = null;
        // Only literal words split on spaces are matched, so argument nodes are never parsed; real
        // brigadier also parses arguments and reports where parsing failed.
        for (String word : input.trim().split(" +")) {
            node = null;
            for (LiteralArgumentBuilder<S> child : children)
                if (child.literal.equals(word) && child.requirement.test(source)) node = child;
            if (node == null) break;
            children = node.children;
        }
        if (node == null || node.command == null)
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(new CommandContext<>(source));
    }
}
