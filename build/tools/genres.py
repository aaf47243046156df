#!/usr/bin/env python3
"""genres.py: writes src/main/res from the R names the code uses and from the ViewBinding
classes. Idempotent: every file it owns is rewritten; files it did not write are left alone.
usage: genres.py [-v]
"""
import os, re, sys, zlib, struct, hashlib, glob, shutil, collections, colorsys

REPO = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))); JR = REPO + '/src/main/java'; RES = REPO + '/src/main/res'
VERB = '-v' in sys.argv
BIND_DIRS = ['app/binding', 'app/binding2', 'app/binding4', 'app/binding5', 'app/call/binding', 'app/ui/binding',
             'app/ui/binding2', 'app/ui/binding3', 'app/ui/binding4', 'app/ui/binding5', 'app/ui/binding6', 'ui/binding', 'viewbinding']
# files that are not built (twins of another binding)
SKIP_BIND = {'app/binding/CircleAvatarBinding.2.java'}
RTYPES = 'anim|animator|array|attr|bool|color|dimen|drawable|font|id|integer|interpolator|layout|menu|mipmap|plurals|raw|string|style|styleable|xml'
NUMTYPE = {0x01: 'anim', 0x04: 'attr', 0x06: 'color', 0x08: 'drawable', 0x09: 'id', 0x0c: 'layout', 0x11: 'raw', 0x12: 'string', 0x13: 'style'}
KEYWORDS = set('abstract assert boolean break byte case catch char class const continue default do double else enum extends final '
               'finally float for goto if implements import instanceof int interface long native new package private protected public '
               'return short static strictfp super switch synchronized this throw throws transient try void volatile while true false null'.split())
ANDROID_SHORT = ('android.widget.', 'android.view.', 'android.webkit.')
SINGLE_CHILD = {'ScrollView', 'HorizontalScrollView', 'androidx.core.widget.NestedScrollView',
                'androidx.swiperefreshlayout.widget.SwipeRefreshLayout', 'com.scwang.smart.refresh.layout.SmartRefreshLayout'}
NOT_GROUP = {'View', 'TextView', 'ImageView', 'Space', 'ViewStub', 'Button', 'EditText', 'ProgressBar', 'SeekBar', 'CheckBox',
             'RadioButton', 'Switch', 'TextureView', 'SurfaceView'}
warnings = []


def strip_comments(s):
    out = []; i = 0; n = len(s)
    while i < n:
        c = s[i]
        if s.startswith('//', i):
            j = s.find('\n', i); i = n if j < 0 else j
        elif s.startswith('/*', i):
            j = s.find('*/', i + 2); i = n if j < 0 else j + 2; out.append(' ')
        elif s.startswith('"""', i):
            j = s.find('"""', i + 3); j = n if j < 0 else j + 3; out.append(s[i:j]); i = j
        elif c == '"' or c == "'":
            j = i + 1
            while j < n and s[j] != c and s[j] != '\n':
                j += 2 if s[j] == '\\' else 1
            out.append(s[i:j + 1]); i = j + 1
        else:
            out.append(c); i += 1
    return ''.join(out)


def snake(name):
    s = re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', name)
    s = re.sub(r'([A-Z]+)([A-Z][a-z])', r'\1_\2', s)
    return s.lower()


# ---------------------------------------------------------------- read the code
files = {}
for dp, _, fs in os.walk(JR):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            p = os.path.join(dp, f); rel = os.path.relpath(p, JR)
            files[rel] = strip_comments(open(p, encoding='utf-8', errors='replace').read())

used = collections.defaultdict(set)          # type -> names
numeric = {}                                  # value -> type
RX_NAMED = re.compile(r'(?<![\w.])((?:\w+\.)*)R\.(' + RTYPES + r')\.(`[^`]+`|\w+)')
RX_NUM = re.compile(r'(?<![\w.])(21[0-9]{8}|0x7f[0-9a-fA-F]{6})(?![\w.])')
for rel, s in files.items():
    for m in RX_NAMED.finditer(s):
        if m.group(1) == 'android.':
            continue
        used[m.group(2)].add(m.group(3).strip('`'))
    if rel == 'com/solvotec/vap/AppResources.java':
        continue
    for m in RX_NUM.finditer(s):
        v = int(m.group(1), 0)
        if v >> 24 == 0x7f and (v >> 16) & 0xff in NUMTYPE:
            numeric[v] = NUMTYPE[(v >> 16) & 0xff]

# ---------------------------------------------------------------- parse the bindings
def imports_of(s):
    imp = {}
    for m in re.finditer(r'^\s*import\s+([\w.]+)\.(\w+)\s*;?\s*$', s, re.M):
        imp[m.group(2)] = m.group(1) + '.' + m.group(2)
    return imp


DEFAULT_PKG = {n: 'android.view.' + n for n in ('View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView')}


def resolve(t, imp, pkg):
    t = t.strip()
    if '.' in t and t[0].islower():
        return t
    t = t.split('<')[0]
    if t in imp:
        return imp[t]
    if t in DEFAULT_PKG:
        return DEFAULT_PKG[t]
    if t in ('Object',):
        return 'android.view.View'
    return 'android.widget.' + t if t in WIDGETS else (pkg + '.' + t if pkg else t)


WIDGETS = set('TextView ImageView FrameLayout LinearLayout RelativeLayout Space ScrollView HorizontalScrollView Button EditText '
              'ProgressBar SeekBar CheckBox RadioButton RadioGroup Switch ViewFlipper ViewAnimator ImageButton ListView GridView '
              'TableLayout VideoView WebView ToggleButton CheckedTextView Chronometer RatingBar'.split())

RX_LOOK = re.compile(r'(?:([\w.]+(?:<[\w.]+>)?)\s+)?(\w+)\s*=\s*(?:\(\s*([\w.]+)\s*\)\s*)?(?:[\w.]+\.)?(?:findChildViewById|a|findChild|findViewById|requireViewById)\s*(?:<[\w.]+>)?\(\s*(?:(\w+)\s*,\s*)?((?:[\w.]*R\.id\.\w+)|\d{10}|id)\s*\)')
layouts = {}        # layout key -> dict(root, merge, children: {idkey: type or ('include', bindingfqcn)}, src)
binding_layout = {}  # binding fqcn -> layout key
bind_info = []


def idkey(expr, last):
    expr = expr.strip()
    if expr == 'id':
        return last
    if expr.isdigit():
        return int(expr)
    return expr.split('R.id.')[-1]


for d in BIND_DIRS:
    for f in sorted(os.listdir(os.path.join(JR, d))):
        rel = d + '/' + f
        if not f.endswith('.java') or rel in SKIP_BIND:
            continue
        s = files[rel]
        pkg = re.search(r'^\s*package\s+([\w.]+)', s, re.M).group(1)
        cls = re.search(r'public\s+final\s+class\s+(\w+)', s)
        if not cls:
            continue
        cls = cls.group(1)
        imp = imports_of(s)
        m = re.search(r'\.inflate\(\s*((?:[\w.]*R\.layout\.\w+)|\d{10})\s*,\s*(\w+)\s*(,\s*(?:false|true|\w+))?\s*\)', s)
        if not m:
            warnings.append('no layout in ' + rel); continue
        lay = m.group(1)
        lkey = int(lay) if lay.isdigit() else lay.split('R.layout.')[-1]
        merge = m.group(3) is None
        cm = re.search(r'public\s+' + cls + r'\s*\(\s*((?:@[\w.]+\s+)*)([\w.]+)\s+\w+', s)
        root = resolve(cm.group(2), imp, pkg) if cm else 'android.view.View'
        children = []
        last = None
        var_of = {}
        # walk id assignments and lookups in order
        for mm in re.finditer(r'\bid\s*=\s*((?:[\w.]*R\.id\.\w+)|\d{10})\s*;|' + RX_LOOK.pattern, s):
            if mm.group(1):
                last = idkey(mm.group(1), last); continue
            decl, var, cast, _rootv, ide = mm.group(2), mm.group(3), mm.group(4), mm.group(5), mm.group(6)
            k = idkey(ide, last)
            t = cast or decl or 'View'
            if t in ('int', 'return'):
                continue
            children.append([k, resolve(t, imp, pkg), var]); var_of[var] = len(children) - 1
        for mm in re.finditer(r'(\w+)\s*=\s*([\w.]*\w+Binding\w*)\.(?:bind|a)\(\s*(\w+)\s*\)', s):
            v = mm.group(3)
            if v in var_of:
                bt = resolve(mm.group(2), imp, pkg)
                children[var_of[v]][1] = ('include', bt)
        fq = pkg + '.' + cls
        binding_layout[fq] = lkey
        bind_info.append((fq, lkey, root, merge, children, rel))

# ViewStubs: the binding that the code binds to the inflated stub names the stub's layout
stub_layout = {}
for rel, s in files.items():
    imp = imports_of(s)
    pkg = (re.search(r'^\s*package\s+([\w.]+)', s, re.M) or [None, ''])[1]
    for m in re.finditer(r'\.(\w+)\.setOnInflateListener\s*[({]\s*(::(\w+))?', s):
        body = s[m.end():m.end() + 400]
        if m.group(3):
            f = re.search(r'fun\s+' + m.group(3) + r'\b', s)
            body = s[f.end():f.end() + 400] if f else ''
        b = re.search(r'\b(\w+Binding\w*)\.(?:bind|a)\(', body)
        if b:
            fq = resolve(b.group(1), imp, pkg)
            if fq in binding_layout:
                stub_layout[m.group(1)] = binding_layout[fq]

# merge bindings of the same layout
for fq, lkey, root, merge, children, rel in bind_info:
    L = layouts.setdefault(lkey, {'root': root, 'merge': merge, 'children': collections.OrderedDict(), 'src': []})
    L['src'].append(rel)
    if L['root'] != root:
        # keep the more specific root (a subclass cast works for both when one is View/ViewGroup)
        if L['root'] in ('android.view.View', 'android.view.ViewGroup'):
            L['root'] = root
        elif root not in ('android.view.View', 'android.view.ViewGroup'):
            warnings.append(f'layout {lkey}: roots {L["root"]} vs {root} ({rel})')
    for k, t, var in children:
        if t == 'android.view.ViewStub' and var in stub_layout:
            L.setdefault('stubs', {})[k] = stub_layout[var]
        old = L['children'].get(k)
        if old is None or old == 'android.view.View':
            L['children'][k] = t
        elif old != t and t != 'android.view.View':
            warnings.append(f'layout {lkey}: id {k} typed {old} and {t} ({rel})')

# ---------------------------------------------------------------- layouts named by other code
RX_FIND = re.compile(r'(?:findViewById|getView|getViewOrNull|requireViewById|setText|setTextColor|setImageResource|setImageDrawable|setImageBitmap|setGone|setVisible|setBackgroundResource|setBackgroundColor|addOnClickListener|setOnClickListener)\s*(?:<\s*([\w.]+)\s*\??>)?\(\s*((?:[\w.]*R\.id\.\w+)|\d{10})\s*[,)]')
bound_files = set(r for _, _, _, _, _, r in bind_info)
for rel, s in files.items():
    if rel in bound_files or rel.startswith(tuple(d + '/' for d in BIND_DIRS)):
        continue
    lays = set()
    for m in re.finditer(r'(?<![\w.])(?:(?:\w+\.)*)R\.layout\.(\w+)', s):
        lays.add(m.group(1))
    for m in re.finditer(r'(?<![\w.])(21[0-9]{8})(?![\w.])', s):
        v = int(m.group(1))
        if numeric.get(v) == 'layout':
            lays.add(v)
    if not lays:
        continue
    imp = imports_of(s)
    pkg = (re.search(r'^\s*package\s+([\w.]+)', s, re.M) or [None, ''])[1]
    ids = collections.OrderedDict()
    for m in RX_FIND.finditer(s):
        k = idkey(m.group(2), None)
        t = m.group(1)
        call = s[m.start():m.start() + 20]
        if not t:
            after = s[m.end():m.end() + 40]
            before = s[max(0, m.start() - 40):m.start()]
            c1 = re.match(r'[^;\n]*?\)\s*as\??\s*([\w.]+)', after)
            c2 = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.]*$', before)
            c3 = re.search(r'(?:val|var)\s+\w+\s*:\s*([A-Z][\w.]*)\??\s*=\s*[\w.?]*$', before)
            c4 = re.search(r'(\w+)\s*=\s*[\w.?]*$', before)
            if c4:
                c4 = re.search(r'(?:val|var)\s+' + c4.group(1) + r'\s*:\s*([A-Z][\w.]*)', s)
            t = (c1 and c1.group(1)) or (c2 and c2.group(1)) or (c3 and c3.group(1)) or (c4 and c4.group(1))
            if not t:
                if call.startswith(('setText', 'setTextColor')):
                    t = 'TextView'
                elif call.startswith('setImage'):
                    t = 'ImageView'
        if t and t[0].isupper() and (t in imp or t in WIDGETS or t in DEFAULT_PKG):
            t = resolve(t, imp, pkg)
        elif t and '.' in t and t[0].islower():
            pass
        else:
            t = 'android.view.View'
        if ids.get(k) in (None, 'android.view.View'):
            ids[k] = t
    casts = {}
    for m in re.finditer(r'(?<![\w.])(?:(?:\w+\.)*)R\.layout\.(\w+)|(?<![\w.])(21[0-9]{8})(?![\w.])', s):
        l = m.group(1) or int(m.group(2))
        after = re.match(r'[^;\n()]*\)\s*as\??\s*([A-Z][\w.]*)', s[m.end():m.end() + 120])
        before = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.]*inflate\s*\([^;()]*$', s[max(0, m.start() - 120):m.start()])
        c = (after and after.group(1)) or (before and before.group(1))
        if c and c not in ('View', 'Int', 'String'):
            casts[l] = resolve(c, imp, pkg)
    for l in lays:
        L = layouts.setdefault(l, {'root': None, 'merge': False, 'children': collections.OrderedDict(), 'src': []})
        L['src'].append(rel)
        if L['root'] is None and l in casts:
            L['root'] = casts[l]
        if L['root'] is None:
            # a file that takes the root by cast (inflate(...) as X / (X) inflate(...))
            L['codeids'] = L.get('codeids', collections.OrderedDict())
            for k, t in ids.items():
                L['codeids'].setdefault(k, t)
        else:
            for k, t in ids.items():
                if k not in L['children']:
                    L.setdefault('codeids', collections.OrderedDict())[k] = t

for l in used['layout']:
    layouts.setdefault(l, {'root': None, 'merge': False, 'children': collections.OrderedDict(), 'src': []})
for v, t in numeric.items():
    if t == 'layout':
        layouts.setdefault(v, {'root': None, 'merge': False, 'children': collections.OrderedDict(), 'src': []})

# ---------------------------------------------------------------- names for numeric resources
names = {}                      # numeric value -> name
taken = collections.defaultdict(set)
for t, ns in used.items():
    taken[t] |= ns
numeric_ids_hint = {}
# field name hints for numeric ids: the variable assigned right after `id = NUM;`
for fq, lkey, root, merge, children, rel in bind_info:
    s = files[rel]
    for mm in re.finditer(r'\bid\s*=\s*(\d{10})\s*;\s*(?:[\w.<>]+\s+)?(\w+)\s*=', s):
        numeric_ids_hint.setdefault(int(mm.group(1)), mm.group(2))
    for mm in re.finditer(r'(\w+)\s*=\s*(?:\([\w.]+\)\s*)?[\w.]+\(\s*\w+\s*,\s*(\d{10})\s*\)', s):
        numeric_ids_hint.setdefault(int(mm.group(2)), mm.group(1))
layout_hint = {}
for fq, lkey, root, merge, children, rel in bind_info:
    if isinstance(lkey, int):
        layout_hint.setdefault(lkey, snake(re.sub(r'Binding\d*$', '', fq.split('.')[-1])))


def pick(t, base, v):
    base = re.sub(r'\W', '_', base).strip('_') or t
    if base in KEYWORDS or base[0].isdigit():
        base = t + '_' + base
    n = base
    if n in taken[t]:
        n = f'{base}_{v & 0xffff:04x}'
    taken[t].add(n)
    return n


for v in sorted(numeric):
    t = numeric[v]
    if t == 'id' and v in numeric_ids_hint:
        names[v] = pick(t, snake(numeric_ids_hint[v]), v)
    elif t == 'layout' and v in layout_hint:
        names[v] = pick(t, layout_hint[v], v)
    else:
        names[v] = f'arg_res_0x{v:08x}'
        taken[t].add(names[v])

# named arg_res_0x... keep their values too
pinned = {}                    # (type, name) -> value
# aapt 1 wants attr as the first type, so numbers of type 0x01 (anim here) cannot keep their values
for v, n in names.items():
    if (v >> 16) & 0xff != 0x01:
        pinned[(numeric[v], n)] = v
    else:
        warnings.append(f'{numeric[v]} 0x{v:08x}: aapt 1 keeps type 0x01 for attr; declared as {numeric[v]}/{n} without its number')
for t, ns in used.items():
    for n in ns:
        m = re.match(r'arg_res_(0x7f[0-9a-f]{6})$', n)
        if m:
            v = int(m.group(1), 16)
            if NUMTYPE.get((v >> 16) & 0xff) == t:
                pinned[(t, n)] = v


def key_name(t, k):
    return names[k] if isinstance(k, int) else k


# ---------------------------------------------------------------- library names (not to be declared again)
lib_names = collections.defaultdict(set)
lib_attrs = set()
for vx in glob.glob(REPO + '/target/aar/*/res/values*/*.xml'):
    x = open(vx, errors='replace').read()
    for m in re.finditer(r'<(string|color|dimen|style|bool|integer|array|string-array|declare-styleable|item)\b[^>]*\bname="([^"]+)"(?:[^>]*\btype="(\w+)")?', x):
        t = m.group(1)
        if t == 'item':
            t = m.group(3) or ''
        if t == 'string-array':
            t = 'array'
        lib_names[t].add(m.group(2))
    for m in re.finditer(r'<attr\s+name="([\w:]+)"', x):
        lib_attrs.add(m.group(1))
for fx in glob.glob(REPO + '/target/aar/*/res/*/*'):
    d = os.path.basename(os.path.dirname(fx)).split('-')[0]
    lib_names[d].add(os.path.splitext(os.path.basename(fx))[0].split('.')[0])

# ---------------------------------------------------------------- write
OWN = '<!-- generated by build/tools/genres.py -->'


def hcolor(name, light=None):
    h = int(hashlib.md5(name.encode()).hexdigest()[:8], 16)
    hue = (h % 360) / 360.0
    n = name.lower()
    if light is None:
        light = 0.45 if re.search(r'text|txt|font|title|black|dark', n) else 0.72 if re.search(r'bg|background|light|white', n) else 0.58
    r, g, b = colorsys.hls_to_rgb(hue, light, 0.55)
    return '#%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))


NAMED_COLORS = {'white': '#FFFFFF', 'black': '#000000', 'transparent': '#00000000', 'red': '#E53935', 'green': '#43A047',
                'blue': '#1E88E5', 'yellow': '#FDD835', 'gray': '#9E9E9E', 'grey': '#9E9E9E', 'orange': '#FB8C00', 'pink': '#EC407A',
                'purple': '#8E24AA', 'gold': '#FFC107'}


def color_value(name):
    n = name.lower()
    m = re.search(r'(?:^|_|c)([0-9a-f]{8}|[0-9a-f]{6})(?:$|_)', n) or re.search(r'(?<![0-9a-f])([0-9a-f]{8}|[0-9a-f]{6})$', n)
    if m and not n.startswith('arg_res_'):
        return '#' + m.group(1).upper()
    parts = n.split('_')
    for p in parts[::-1]:
        if p in NAMED_COLORS:
            alpha = re.search(r'(?:^|_)(\d{1,2})(?:$|_)', n)
            c = NAMED_COLORS[p]
            if alpha and len(c) == 7:
                c = '#%02X%s' % (int(int(alpha.group(1)) * 255 / 100) if int(alpha.group(1)) <= 100 else 255, c[1:])
            return c
    return hcolor(name)


def png(path, rgb, size=16):
    raw = b''.join(b'\x00' + bytes(rgb) * size for _ in range(size))
    def chunk(t, d):
        c = struct.pack('>I', len(d)) + t + d
        return c + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
    if not os.path.exists(path) or open(path, 'rb').read() != data:
        open(path, 'wb').write(data)


def esc(s):
    return s.replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;').replace("'", "\\'").replace('"', '\\"')


def words(name):
    if re.match(r'arg_res_0x', name):
        return 'Text ' + name[8:]
    w = re.sub(r'_+', ' ', snake(name) if not re.search(r'[^\x00-\x7f]', name) else name).strip()
    return (w[:1].upper() + w[1:]) if w else name


# format arguments a string is given
def count_args(s, i):
    """s[i] is just after the R.string.x token; count the further arguments of the enclosing call."""
    depth = 0; n = 0; j = i
    while j < len(s):
        c = s[j]
        if c in '([{':
            depth += 1
        elif c in ')]}':
            if depth == 0:
                return n, j
            depth -= 1
        elif c == ',' and depth == 0:
            n += 1
        elif c in ';\n' and depth == 0 and n == 0:
            return 0, j
        j += 1
    return n, j


str_args = collections.defaultdict(int)
for rel, s in files.items():
    for m in re.finditer(r'(?<![\w.])(?:(?:\w+\.)*)R\.string\.(\w+)|(?<![\w.])(21[0-9]{8})(?![\w.])', s):
        if m.group(2) and numeric.get(int(m.group(2))) != 'string':
            continue
        nm = m.group(1) or names[int(m.group(2))]
        pre = s[max(0, m.start() - 40):m.start()]
        call = re.search(r'(\w+)\s*\(\s*$', pre)
        n = 0
        if call and re.search(r'[Ss]tring|format|Str', call.group(1)):
            n, end = count_args(s, m.end())
            if n == 0 and re.search(r'format\s*\(\s*(?:[\w.]+\.)?get\w*String\s*\(\s*$', pre):
                # String.format(getString(R.string.x), a, b)
                n = count_args(s, end + 1)[0]
            if n == 0:
                post = s[end:end + 30]
                mf = re.match(r'\)\s*\.format\s*\(', post)
                if mf:
                    n = count_args(s, end + mf.end())[0] + 1
        if n:
            str_args[nm] = max(str_args[nm], n)

os.makedirs(RES + '/values', exist_ok=True)
written = set()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    written.add(os.path.relpath(path, RES))
    if not os.path.exists(path) or open(path, encoding='utf-8').read() != text:
        open(path, 'w', encoding='utf-8').write(text)


def allnames(t):
    ns = set(used.get(t, ()))
    ns |= {names[v] for v, tt in numeric.items() if tt == t}
    return ns


# strings
keep_strings = {'app_name': 'PalPal'}
out = []
for n in sorted(allnames('string')):
    if n in lib_names['string'] and n not in keep_strings:
        continue
    txt = keep_strings.get(n) or esc(words(n))
    k = str_args.get(n, 0)
    if k:
        txt += ' ' + ' '.join('%%%d$s' % (i + 1) for i in range(k))
    out.append(f'    <string name="{n}">{txt}</string>')
write(RES + '/values/strings.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n<resources>\n' + '\n'.join(out) + '\n</resources>\n')

# colours
out = [f'    <color name="{n}">{color_value(n)}</color>' for n in sorted(allnames('color')) if n not in lib_names['color']]
write(RES + '/values/colors.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n<resources>\n' + '\n'.join(out) + '\n</resources>\n')

# dimens
DIG = re.compile(r'(\d+)')
out = ['    <dimen name="%s">%sdp</dimen>' % (n, DIG.search(n).group(1) if DIG.search(n) else 12) for n in sorted(allnames('dimen')) if n not in lib_names['dimen']]
write(RES + '/values/dimens.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n<resources>\n' + '\n'.join(out) + '\n</resources>\n')

# arrays
out = []
for n in sorted(allnames('array')):
    out.append(f'    <string-array name="{n}">\n        <item>{esc(words(n))}</item>\n    </string-array>')
write(RES + '/values/arrays.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n<resources>\n' + '\n'.join(out) + '\n</resources>\n')

# styles
def style_parent(n):
    l = n.lower()
    if n == 'AppTheme':
        return 'Theme.AppCompat.Light.NoActionBar', ''
    if n == 'AppTheme.Splash':
        return 'AppTheme', ''
    if 'anim' in l or n.startswith('arg_res_'):
        return '', ''
    if 'bottomsheet' in l:
        return 'Theme.Design.Light.BottomSheetDialog', ''
    if 'dialog' in l:
        return 'Theme.AppCompat.Light.Dialog', ('\n        <item name="android:windowBackground">@android:color/transparent</item>' if 'transparent' in l else '')
    if 'translucent' in l or 'transparent' in l:
        return 'Theme.AppCompat.Light.NoActionBar', '\n        <item name="android:windowIsTranslucent">true</item>\n        <item name="android:windowBackground">@android:color/transparent</item>'
    if 'theme' in l:
        return 'Theme.AppCompat.Light.NoActionBar', ''
    return '', ''


out = []
for n in sorted(allnames('style') | {'AppTheme_Splash', 'AppTheme'}):
    dn = n.replace('_', '.') if n[:1].isupper() else n
    if dn in lib_names['style']:
        continue
    p, items = style_parent(dn)
    out.append(f'    <style name="{dn}" parent="{p}">{items}' + ('\n    ' if items else '') + '</style>')
write(RES + '/values/styles.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n<resources>\n' + '\n'.join(out) + '\n</resources>\n')

# attrs / styleables
styleables = set()
sty_attrs = collections.defaultdict(dict)
GETTER_FMT = [('getColorStateList', 'color|reference'), ('getColor', 'color|reference'), ('getDimension', 'dimension|reference'),
              ('getLayoutDimension', 'dimension'), ('getBoolean', 'boolean'), ('getInteger', 'integer'), ('getInt', 'integer|enum'),
              ('getFloat', 'float'), ('getString', 'string'), ('getText', 'string'), ('getNonResourceString', 'string'),
              ('getDrawable', 'reference|color'), ('getResourceId', 'reference'), ('getFraction', 'fraction')]
all_sty = set(used.get('styleable', ()))
bare = set()
for rel, s in files.items():
    for m in re.finditer(r'(?<![\w])(?:R|ResourceIds)\.styleable\.(\w+)', s):
        nm = m.group(1)
        post = s[max(0, m.start() - 60):m.start()]
        if re.search(r'obtainStyledAttributes\s*\([^;]*$', post) or re.search(r'obtainAttributes\s*\([^;]*$', post):
            bare.add(nm)
for rel, s in files.items():
    for m in re.finditer(r'(?<![\w])(?:R|ResourceIds)\.styleable\.(\w+)', s):
        nm = m.group(1)
        if nm in bare:
            # indexed reads: ta.getX(3, ...)
            ix = [int(x) for x in re.findall(r'\.get\w*\(\s*(\d+)\s*[,)]', s)]
            sty_attrs[nm]
            for i in range(max(ix) + 1 if ix and not re.search(r'(?:R|ResourceIds)\.styleable\.' + nm + '_', s) else 0):
                g = re.search(r'\.(get\w*)\(\s*%d\s*[,)]' % i, s)
                fmt = next((f for k, f in GETTER_FMT if g and g.group(1).startswith(k)), 'string|reference')
                sty_attrs[nm].setdefault('%s_attr%02d' % (nm[0].lower() + nm[1:], i), fmt)
            continue
        sty = next((b for b in sorted(bare, key=len, reverse=True) if nm.startswith(b + '_')), None)
        if not sty:
            sty, _, _ = nm.partition('_')
        attr = nm[len(sty) + 1:]
        if not attr:
            sty_attrs[nm]; continue
        g = re.match(r'[\s,]*[^)]*', s[m.end():m.end() + 2])
        pre = s[max(0, m.start() - 40):m.start()]
        gm = re.search(r'\.(get\w*)\s*\(\s*$', pre)
        fmt = next((f for k, f in GETTER_FMT if gm and gm.group(1).startswith(k)), 'string|reference|color|dimension|boolean|integer|float')
        if attr.startswith('android_'):
            sty_attrs[sty]['android:' + attr[8:]] = None
        else:
            prev = sty_attrs[sty].get(attr)
            sty_attrs[sty][attr] = fmt if not prev else '|'.join(sorted(set(prev.split('|')) | set(fmt.split('|'))))
top_attrs = {}
for sty, at in sty_attrs.items():
    for a, fmt in at.items():
        if fmt is None or a in lib_attrs:
            continue
        f = set(top_attrs.get(a, '').split('|')) | set(fmt.split('|'))
        f.discard(''); f.discard('enum')
        top_attrs[a] = '|'.join(sorted(f))
out = [f'    <attr name="{a}" format="{f}"/>' for a, f in sorted(top_attrs.items())]
for sty in sorted(sty_attrs):
    out.append(f'    <declare-styleable name="{sty}">')
    out += [f'        <attr name="{a}"/>' for a in sorted(sty_attrs[sty])]
    out.append('    </declare-styleable>')
write(RES + '/values/attrs.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n<resources>\n' + '\n'.join(out) + '\n</resources>\n')

# ids
layout_ids = set()
for L in layouts.values():
    for k in list(L['children']) + list(L.get('codeids', {})):
        layout_ids.add(key_name('id', k))
ids = sorted((allnames('id') - lib_names['id']) | {n for (t, n) in pinned if t == 'id'})
out = [f'    <item type="id" name="{n}"/>' for n in ids]
write(RES + '/values/ids.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n<resources>\n' + '\n'.join(out) + '\n</resources>\n')

# public ids for numbers written in the code
out = [f'    <public type="{t}" name="{n.replace("_", ".") if t == "style" and n[:1].isupper() else n}" id="0x{v:08x}"/>'
       for (t, n), v in sorted(pinned.items(), key=lambda x: x[1])]
write(RES + '/values/public.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n<resources>\n' + '\n'.join(out) + '\n</resources>\n')

# drawables and mipmaps
def is_selector(n):
    return re.search(r'selector|_sel(_|$)|_state(_|$)|_check(ed)?(_|$)|_switch(_|$)|tab_', n.lower()) is not None


aliases = []
for t, folder in (('drawable', 'drawable'), ('mipmap', 'mipmap-xxhdpi')):
    for n in sorted(allnames(t)):
        if n in lib_names[t] or (t == 'mipmap' and n == 'ic_launcher'):
            continue
        h = hcolor(n).lstrip('#')
        rgb = [int(h[i:i + 2], 16) for i in (0, 2, 4)]
        if t == 'drawable' and is_selector(n):
            on = hcolor(n + '#on', 0.45); off = hcolor(n + '#off', 0.8)
            items = ''.join(f'    <item android:state_{st}="true">\n        <shape android:shape="rectangle"><solid android:color="{on}"/><size android:width="16dp" android:height="16dp"/></shape>\n    </item>\n'
                            for st in ('pressed', 'selected', 'checked'))
            write(f'{RES}/drawable/{n}.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n<selector xmlns:android="http://schemas.android.com/apk/res/android">\n'
                  + items + f'    <item>\n        <shape android:shape="rectangle"><solid android:color="{off}"/><size android:width="16dp" android:height="16dp"/></shape>\n    </item>\n</selector>\n')
        elif n != n.lower():
            # file names hold only [a-z0-9_.]: the name is an alias of a lower-case file
            fn = n.lower() + '_file'
            aliases.append(f'    <item type="{t}" name="{n}">@{t}/{fn}</item>')
            p = f'{RES}/{folder}/{fn}.png'
            written.add(os.path.relpath(p, RES))
            png(p, rgb)
        else:
            p = f'{RES}/{folder}/{n}.png'
            os.makedirs(os.path.dirname(p), exist_ok=True)
            written.add(os.path.relpath(p, RES))
            png(p, rgb)
written.add('mipmap-xxhdpi/ic_launcher.png')
write(RES + '/values/drawables.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n<resources>\n' + '\n'.join(aliases) + '\n</resources>\n')

# anims
for n in sorted(allnames('anim')):
    if n in lib_names['anim']:
        continue
    l = n.lower()
    if 'rotate' in l or n == 'arg_res_0x7f010019':
        body = '<rotate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="1000" android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%" android:pivotY="50%" android:repeatCount="-1"/>'
    else:
        a, b = ('0', '1') if re.search(r'in$|enter|_in_|show', l) else ('1', '0') if re.search(r'out$|exit|_out_|hide', l) else ('1', '1')
        body = f'<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromAlpha="{a}" android:toAlpha="{b}"/>'
    write(f'{RES}/anim/{n}.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n' + body + '\n')

# raw: sounds are short silent WAVs, animations a minimal Lottie file
def wav():
    n = 800
    return b'RIFF' + struct.pack('<I', 36 + n) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, 8000, 8000, 1, 8) + b'data' + struct.pack('<I', n) + b'\x80' * n


for n in sorted(allnames('raw')):
    if n in KEYWORDS:
        warnings.append(f'raw/{n}: a Java keyword, R.java cannot hold it; not generated')
        continue
    p = f'{RES}/raw/{n}.wav'
    os.makedirs(os.path.dirname(p), exist_ok=True)
    written.add(os.path.relpath(p, RES))
    if not os.path.exists(p):
        open(p, 'wb').write(wav())

# ---------------------------------------------------------------- layouts
def tag(t):
    if isinstance(t, tuple):
        return 'include'
    for p in ANDROID_SHORT:
        if t.startswith(p) and t.count('.') == 2:
            return t[len(p):]
    return t


def attrs_for(tg, n):
    extra = ''
    short = tg.split('.')[-1]
    if re.search(r'TextView$|Button$|EditText$|CheckBox$', short) and short not in ('ImageButton',):
        extra = f' android:text="{esc(words(n))}"' if not short.endswith('EditText') else f' android:hint="{esc(words(n))}"'
    return extra


def layout_xml(lname, L):
    kids = [(k, t) for k, t in L['children'].items()]
    kids += [(k, t) for k, t in L.get('codeids', {}).items() if k not in L['children']]
    helpers = any(str(t).startswith(('androidx.constraintlayout.widget.', 'androidx.constraintlayout.helper.')) for _, t in kids)
    root = L['root'] or ('androidx.constraintlayout.widget.ConstraintLayout' if helpers else 'android.widget.FrameLayout')
    rt = tag(root)
    if rt in ('View', 'ViewGroup') and kids:
        rt = 'FrameLayout'
    if rt == 'ViewGroup':
        rt = 'FrameLayout'
    ns = 'xmlns:android="http://schemas.android.com/apk/res/android"'
    lines = []
    wrap = (rt in SINGLE_CHILD or root in SINGLE_CHILD) and len(kids) > 0
    ind = '        ' if wrap else '    '
    seen = set()
    for k, t in kids:
        nm = key_name('id', k)
        if nm in seen:
            continue
        seen.add(nm)
        if isinstance(t, tuple):
            inc = binding_layout.get(t[1])
            if inc is None:
                t = 'android.view.View'
            else:
                lines.append(f'{ind}<include android:id="@+id/{nm}" layout="@layout/{key_name("layout", inc)}"\n{ind}    android:layout_width="match_parent" android:layout_height="wrap_content"/>')
                continue
        tg = tag(t)
        if tg == 'ViewGroup':
            tg = 'FrameLayout'
        extra = attrs_for(tg, nm)
        if tg == 'ViewStub' and k in L.get('stubs', {}):
            extra += f' android:layout="@layout/{key_name("layout", L["stubs"][k])}"'
        w = 'match_parent' if re.search(r'RecyclerView|ViewPager|Layout$|Container|WebView', tg) else 'wrap_content'
        lines.append(f'{ind}<{tg} android:id="@+id/{nm}"\n{ind}    android:layout_width="{w}" android:layout_height="wrap_content"{extra}/>')
    body = '\n'.join(lines)
    if L['merge']:
        return f'<merge {ns}>\n{body}\n</merge>\n'
    if wrap:
        orient = 'horizontal' if 'Horizontal' in rt else 'vertical'
        body = f'    <LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content"\n        android:orientation="{orient}">\n{body}\n    </LinearLayout>'
    extra = ' android:orientation="vertical"' if rt.endswith('LinearLayout') or rt in ('RadioGroup',) else ''
    if rt.split('.')[-1] in NOT_GROUP or not kids:
        return f'<{rt} {ns}\n    android:layout_width="match_parent" android:layout_height="wrap_content"{extra}{attrs_for(rt, lname)}/>\n'
    return f'<{rt} {ns}\n    android:layout_width="match_parent" android:layout_height="match_parent"{extra}>\n{body}\n</{rt}>\n'


for k, L in sorted(layouts.items(), key=lambda x: str(x[0])):
    n = key_name('layout', k)
    if n in lib_names['layout'] and not L['src']:
        continue
    write(f'{RES}/layout/{n}.xml', '<?xml version="1.0" encoding="utf-8"?>\n' + OWN + '\n' + layout_xml(n, L))

# ---------------------------------------------------------------- remove generated files no longer made
for dp, _, fs in os.walk(RES):
    for f in fs:
        p = os.path.join(dp, f); r = os.path.relpath(p, RES)
        if r in written:
            continue
        head = open(p, 'rb').read(200)
        if OWN.encode() in head or (f.endswith(('.png', '.wav')) and r.split('/')[0] in ('drawable', 'mipmap-xxhdpi', 'raw')):
            os.remove(p)
print(f'strings {len(allnames("string"))}, colors {len(allnames("color"))}, drawables {len(allnames("drawable"))}, mipmaps {len(allnames("mipmap"))}, '
      f'ids {len(ids)}, layouts {len(layouts)}, styles {len(allnames("style"))}, styleables {len(sty_attrs)}, anims {len(allnames("anim"))}, '
      f'raw {len(allnames("raw"))}, pinned {len(pinned)}, bindings {len(bind_info)}')
for w in warnings:
    print('warning:', w)

if '--conflicts' in sys.argv:
    by = collections.defaultdict(list)
    for fq, lkey, root, merge, children, rel in bind_info:
        by[lkey].append((fq, root, children, rel))
    for lkey, bl in by.items():
        if len(bl) < 2:
            continue
        roots = {b[1] for b in bl}
        types = collections.defaultdict(set)
        for b in bl:
            for k, t, _v in b[2]:
                types[k].add(str(t))
        bad = [k for k, ts in types.items() if len(ts - {'android.view.View'}) > 1]
        if len(roots - {'android.view.View', 'android.view.ViewGroup'}) > 1 or bad:
            print('CONFLICT', key_name('layout', lkey))
            for fq, root, ch, rel in bl:
                cn = fq.split('.')[-1]
                users = [r for r, s in files.items() if r != rel and re.search(r'\b' + cn + r'\b', s) and (fq.rsplit('.', 1)[0] in s or r.startswith(rel.rsplit('/', 1)[0]))]
                print('   ', rel, root.split('.')[-1], 'users:', users[:4])
            for k in bad:
                print('    id', key_name('id', k), types[k])
