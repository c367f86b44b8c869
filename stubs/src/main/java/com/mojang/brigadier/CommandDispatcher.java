// Stand-in for Brigadier's dispatcher: parses a command line against the registered tree and runs it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        for (LiteralArgumentBuilder<S> existing : roots) {
            if (existing.getLiteral().equals(command.getLiteral())) {
                command.getArguments().forEach(existing::then);
                if (command.getCommand() != null) {
                    existing.executes(command.getCommand());
                }
                return;
            }
        }
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        List<? extends ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        List<String> path = new ArrayList<>();
        Map<String, Object> arguments = new HashMap<>();
        // Each space-separated word is matched as a single token, unlike Brigadier, whose argument
        // types read from a StringReader and may consume several words, such as quoted or greedy
        // strings.
        for (String token : input.split(" ", -1)) {
            ArgumentBuilder<S, ?> matched = null;
            CommandSyntaxException parseError = null;
            for (ArgumentBuilder<S, ?> child : children) {
                if (child instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(token)) {
                    matched = child;
                    break;
                }
            }
            for (int i = 0; matched == null && i < children.size(); i++) {
                if (children.get(i) instanceof RequiredArgumentBuilder<?, ?> argument) {
                    try {
                        arguments.put(argument.getName(), argument.getType().parse(token));
                        matched = children.get(i);
                    } catch (CommandSyntaxException e) {
                        parseError = parseError == null ? e : parseError;
                    }
                }
            }
            if (matched == null) {
                throw parseError != null ? parseError
                        : new CommandSyntaxException("Unknown command: '" + token + "' in '" + input + "'");
            }
            path.add(token);
            // A node whose requirement fails stops the parse with a permission error here, whereas
            // Brigadier skips such nodes while parsing and reports the input as unknown.
            if (!matched.getRequirement().test(source)) {
                throw new CommandSyntaxException("Missing permission for '" + String.join(" ", path) + "'");
            }
            node = matched;
            children = matched.getArguments();
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: '" + input + "'");
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
