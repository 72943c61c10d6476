#!/usr/bin/env python3
"""Flatten a Maven/Gradle-published dependency graph (AAR + JAR) the way Gradle would pick
versions (highest wins), fetching POMs only through Maven itself (mvn dependency:resolve on a
generated pom with <type>pom</type> items).  Output: TSV g a v kind(jar|aar|empty|pom|missing).
usage: flatten.py roots.txt out.tsv   (roots: one g:a:v per line; '#' comments)"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
REPO = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
SKIP_SCOPES = {'test', 'provided', 'system', 'import'}
def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            rank = {'alpha': 0, 'beta': 0, 'rc': 0, 'm': 0}.get(re.sub(r'\d+', '', p.lower()), 1)
            out.append((rank if rank == 0 else 1, 0, p))
    return out
def pom_path(g, a, v): return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
def fetch(gavs):
    """fetch POMs of gavs with one mvn call per round; returns set of unresolvable gavs"""
    todo = [x for x in gavs if not os.path.exists(pom_path(*x))]
    bad = set()
    while todo:
        d = tempfile.mkdtemp()
        deps = ''.join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>" for g, a, v in todo)
        open(f"{d}/pom.xml", 'w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>f</groupId><artifactId>f</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
        r = subprocess.run(['mvn', '-B', '-q', 'dependency:resolve'], cwd=d, capture_output=True, text=True)
        out = r.stdout + r.stderr
        missing = set()
        for m in re.finditer(r'([\w.\-]+):([\w.\-]+):pom:([\w.\-\[\]]+)', out):
            g, a, v = m.groups()
            if (g, a, v) in todo and not os.path.exists(pom_path(g, a, v)): missing.add((g, a, v))
        bad |= missing
        nxt = [x for x in todo if x not in missing and not os.path.exists(pom_path(*x))]
        if r.returncode != 0 and not missing:
            # cannot tell which one failed: mark all remaining as bad
            bad |= set(nxt); nxt = []
        todo = nxt
    return bad
def text(e, tag):
    x = e.find(NS + tag); return x.text.strip() if x is not None and x.text else None
pcache = {}
def parse(g, a, v):
    k = (g, a, v)
    if k in pcache: return pcache[k]
    p = pom_path(g, a, v)
    if not os.path.exists(p): pcache[k] = None; return None
    root = ET.parse(p).getroot()
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v, 'version': v}
    par = root.find(NS + 'parent')
    if par is not None:
        pg, pa, pv = text(par, 'groupId'), text(par, 'artifactId'), text(par, 'version')
        props['project.parent.version'] = pv
        if not os.path.exists(pom_path(pg, pa, pv)): fetch([(pg, pa, pv)])
        pp = parse(pg, pa, pv)
        if pp: props = {**pp['props'], **props}
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, '')] = (c.text or '').strip()
    def sub(s):
        for _ in range(5):
            if s and '${' in s: s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    mgmt = {}
    dm = root.find(NS + 'dependencyManagement')
    if dm is not None and dm.find(NS + 'dependencies') is not None:
        for d in dm.find(NS + 'dependencies'):
            mgmt[(sub(text(d, 'groupId')), sub(text(d, 'artifactId')))] = sub(text(d, 'version'))
    if par is not None and pp: mgmt = {**pp['mgmt'], **mgmt}
    deps = []
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d in de:
            dg, da = sub(text(d, 'groupId')), sub(text(d, 'artifactId'))
            dv = sub(text(d, 'version')) or mgmt.get((dg, da))
            scope = text(d, 'scope') or 'compile'; opt = text(d, 'optional') == 'true'
            if scope in SKIP_SCOPES or opt or not dv: continue
            dv = dv.strip('[]()').split(',')[0]
            deps.append((dg, da, dv))
    res = {'packaging': text(root, 'packaging') or 'jar', 'deps': deps, 'props': props, 'mgmt': mgmt}
    pcache[k] = res; return res
def main():
    roots = [tuple(l.strip().split(':')[:3]) for l in open(sys.argv[1]) if l.strip() and not l.startswith('#') and ':*:' not in l]
    chosen = {}   # (g,a) -> v
    pinned = {}   # (g,a) -> v  given as 'g:a:v:pin'
    gpins = {}
    for l in open(sys.argv[1]):
        if l.strip().endswith(':pin'):
            g, a, v = l.strip().split(':')[:3]
            if a == '*': gpins[g] = v
            else: pinned[(g, a)] = v
    class Pins(dict):
        def __contains__(self, ga): return dict.__contains__(self, ga) or ga[0] in gpins
        def __getitem__(self, ga): return dict.__getitem__(self, ga) if dict.__contains__(self, ga) else gpins[ga[0]]
        def get(self, ga, d=None): return self[ga] if ga in self else d
    pinned = Pins(pinned)
    frontier = list(roots); seen = set(); bad = set()
    while frontier:
        frontier = [x for x in frontier if x not in seen]
        if not frontier: break
        bad |= fetch(frontier)
        nxt = []
        for g, a, v in frontier:
            seen.add((g, a, v))
            ga = (g, a)
            if ga in pinned: v = pinned[ga]
            if ga not in chosen or vkey(v) > vkey(chosen[ga]): chosen[ga] = v
            info = parse(g, a, v)
            if not info: continue
            for dg, da, dv in info['deps']:
                if (dg, da) in pinned: dv = pinned[(dg, da)]
                nxt.append((dg, da, dv))
        frontier = nxt
    # re-walk from roots using only chosen versions, to drop edges from losing versions
    final = {}; stack = [(g, a) for g, a, v in roots]
    while stack:
        ga = stack.pop()
        if ga in final: continue
        v = pinned.get(ga, chosen.get(ga)); final[ga] = v
        if (ga[0], ga[1], v) not in seen:
            bad |= fetch([(ga[0], ga[1], v)]); seen.add((ga[0], ga[1], v))
        info = parse(ga[0], ga[1], v)
        if info:
            for dg, da, dv in info['deps']:
                if (dg, da) not in chosen or vkey(dv) > vkey(chosen[(dg, da)]): chosen[(dg, da)] = dv
                stack.append((dg, da))
    with open(sys.argv[2], 'w') as out:
        for (g, a), v in sorted(final.items()):
            info = parse(g, a, v)
            kind = 'missing' if (g, a, v) in bad or info is None else info['packaging']
            out.write(f"{g}\t{a}\t{v}\t{kind}\n")
    print(f"{len(final)} artifacts; missing: {sum(1 for (g,a),v in final.items() if (g,a,v) in bad or parse(g,a,v) is None)}")
if __name__ == "__main__": main()
