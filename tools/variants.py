#!/usr/bin/env python3
"""For KMP root artifacts with no classes, find the -android / -jvm variant served at the same version.
usage: variants.py fetch.log >> roots.txt"""
import sys, re, os
sys.path.insert(0, os.path.dirname(__file__))
import flatten
empties = [l.split()[1].split(':') for l in open(sys.argv[1]) if l.strip().startswith('EMPTY')]
cands = []
for g, a, v, k in empties:
    if k != 'jar' or a.endswith(('-android', '-jvm')): continue
    cands += [(g, a + '-android', v), (g, a + '-jvm', v)]
bad = flatten.fetch(cands)
done = set()
for g, a, v in cands:
    root = a.rsplit('-', 1)[0]
    if (g, root) in done or (g, a, v) in bad or not os.path.exists(flatten.pom_path(g, a, v)): continue
    done.add((g, root)); print(f"{g}:{a}:{v}")
for g, a, v, k in empties:
    if k == 'jar' and (g, a) not in done and not a.endswith(('-android', '-jvm')):
        print(f"# no variant for {g}:{a}:{v}", file=sys.stderr)
