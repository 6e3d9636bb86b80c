#!/usr/bin/env python3
"""Dev-time helper (not run by the build): keeps the pom's <build.excludes> list.

  tools/excludes.py deps FILE...       the files that use FILE (transitively), relative to src/main/java
  tools/excludes.py fail LOG           the files that the compiler errors of a Maven log name
  tools/excludes.py shrink             rewrite <build.excludes> with whole folders folded into dir/**
  tools/excludes.py add FILE...        leave FILE and every file that uses it out (updates the pom)
  tools/excludes.py addlog LOG         the same for the files that LOG's errors name
  tools/excludes.py remove GLOB...     bring files back in: drop the patterns matching GLOB and
                                       list the files one by one otherwise

A file uses another when it imports one of its classes, names it fully qualified, or names it
in the same package (or through a wildcard import). The graph is approximate: compile to check.
"""
import fnmatch, os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
POM = os.path.join(ROOT, 'pom.xml')
DECL = re.compile(r'^\s*(?:(?:public|private|protected|internal|open|abstract|final|sealed|data|enum|inner|'
                  r'annotation|value|static|fun|expect|actual)\s+)*(?:class|interface|object|enum\s+class|'
                  r'annotation\s+class|@interface|record)\s+([A-Za-z_][A-Za-z0-9_]*)', re.M)
PKG = re.compile(r'^\s*package\s+([\w.]+)', re.M)
IMP = re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?', re.M)
WORD = re.compile(r'[A-Za-z_][A-Za-z0-9_]*')
NOISE = re.compile(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"', re.S)


def all_files():
    out = []
    for d, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                out.append(os.path.relpath(os.path.join(d, f), SRC))
    return sorted(out)


def graph():
    """users: file -> set of files that use it."""
    info = {}
    by_fqn, by_pkg = {}, {}
    for f in all_files():
        t = open(os.path.join(SRC, f), encoding='utf-8', errors='replace').read()
        m = PKG.search(t)
        pkg = m.group(1) if m else ''
        names = set(DECL.findall(t)) | {os.path.basename(f).split('.')[0]}
        info[f] = (pkg, t)
        for n in names:
            by_fqn.setdefault(pkg + '.' + n, set()).add(f)
            by_pkg.setdefault(pkg, {}).setdefault(n, set()).add(f)
    users = {f: set() for f in info}
    for f, (pkg, t) in info.items():
        t = NOISE.sub(' ', t)
        words = set(WORD.findall(t))
        used = set()
        for n, fs in by_pkg.get(pkg, {}).items():
            if n in words:
                used |= fs
        for imp, star in IMP.findall(t):
            if star:
                for n, fs in by_pkg.get(imp, {}).items():
                    if n in words:
                        used |= fs
            else:
                parts = imp.split('.')
                for i in range(len(parts), 1, -1):
                    k = '.'.join(parts[:i])
                    if k in by_fqn:
                        used |= by_fqn[k]
                        break
        for fq in re.findall(r'\b(?:com|co|androidx?|org)\.[\w.]+', t):
            parts = fq.split('.')
            for i in range(len(parts), 1, -1):
                k = '.'.join(parts[:i])
                if k in by_fqn:
                    used |= by_fqn[k]
                    break
        for u in used:
            if u != f:
                users[u].add(f)
    return users


def closure(start, users):
    seen, stack = set(start), list(start)
    while stack:
        for u in users.get(stack.pop(), ()):
            if u not in seen:
                seen.add(u)
                stack.append(u)
    return seen


def failing(log):
    out = set()
    for line in open(log, encoding='utf-8', errors='replace'):
        m = re.search(r'(?:file://)?/\S*?/target/src/main/(\S+?\.(?:java|kt))[:\[]', line)
        if m and ('ERROR' in line or line.startswith('e:')):
            out.add(m.group(1))
    return out


def read_pom():
    p = open(POM, encoding='utf-8').read()
    m = re.search(r'(<build\.excludes>)(.*?)(\n\s*</build\.excludes>)', p, re.S)
    pats = [l.strip() for l in m.group(2).splitlines() if l.strip() and not l.strip().startswith('#')]
    return p, m, pats


def excluded(pats, files):
    return {f for f in files if any(fnmatch.fnmatchcase(f, p) or (p.endswith('/**') and f.startswith(p[:-2]))
                                    for p in pats)}


def write_pom(ex, files):
    p, m, _ = read_pom()
    ex = set(ex)
    dirs = {}
    for f in files:
        d = os.path.dirname(f)
        while d:
            dirs.setdefault(d, []).append(f)
            d = os.path.dirname(d)
    pats, covered = [], set()
    for d in sorted(dirs, key=lambda x: (x.count('/'), x)):
        if any(d.startswith(c + '/') for c in covered):
            continue
        if all(f in ex for f in dirs[d]):
            covered.add(d)
            pats.append(d + '/**')
    for f in sorted(ex):
        if not any(f.startswith(c + '/') for c in covered):
            pats.append(f)
    body = ''.join('\n      ' + x for x in sorted(pats))
    p = p[:m.start(2)] + body + p[m.end(2):]
    open(POM, 'w', encoding='utf-8').write(p)
    print(f'{len(ex)} of {len(files)} files left out, {len(pats)} patterns')


def main(a):
    files = all_files()
    cmd = a[0] if a else ''
    if cmd == 'deps':
        for f in sorted(closure(set(a[1:]), graph()) - set(a[1:])):
            print(f)
    elif cmd == 'fail':
        for f in sorted(failing(a[1])):
            print(f)
    elif cmd in ('add', 'addlog'):
        start = set(a[1:]) if cmd == 'add' else failing(a[1])
        _, _, pats = read_pom()
        ex = excluded(pats, files) | closure(start, graph())
        write_pom(ex, files)
    elif cmd == 'shrink':
        _, _, pats = read_pom()
        write_pom(excluded(pats, files), files)
    elif cmd == 'remove':
        _, _, pats = read_pom()
        ex = excluded(pats, files)
        back = {f for f in ex if any(fnmatch.fnmatchcase(f, g) for g in a[1:])}
        write_pom(ex - back, files)
    else:
        print(__doc__)


if __name__ == '__main__':
    main(sys.argv[1:])
